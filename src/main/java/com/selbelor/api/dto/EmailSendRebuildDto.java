/*
 * Serializable holder pairing a boolean flag with an ElsEmailConfigDTO; Lombok names the boolean
 * getter isFlag().
 */
package com.selbelor.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class EmailSendRebuildDto implements Serializable {

    private boolean flag;

    private ElsEmailConfigDTO configDTO;
}
