/*
 * Serializable holder of one elsAccount string, with accessors and equality generated by Lombok
 * @Data.
 */
package com.selbelor.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ElsEmailConfigDTO implements Serializable {

    private String elsAccount;
}
