/*
 * Serializable Lombok holder of a single invitation code String.
 */
package com.selbelor.modules.supplier.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class SupplierInvitationCodeDTO implements Serializable {

    private String invitationCode;
}
