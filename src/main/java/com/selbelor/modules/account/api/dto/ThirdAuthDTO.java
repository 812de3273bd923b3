/*
 * Serializable pair of elsAccount and appType strings, with Lombok-generated accessors.
 */
package com.selbelor.modules.account.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ThirdAuthDTO implements Serializable {

    private String elsAccount;

    private String appType;
}
