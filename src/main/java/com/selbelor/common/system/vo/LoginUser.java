/*
 * Serializable holder of the elsAccount string; LoginUserContext stores one instance per thread.
 */
package com.selbelor.common.system.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class LoginUser implements Serializable {

    private String elsAccount;
}
