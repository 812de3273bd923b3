/*
 * Serializable holder of a single id string, with accessors and equality generated by Lombok
 * @Data.
 */
package com.selbelor.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ElsEmailSendLogDto implements Serializable {

    private String id;
}
