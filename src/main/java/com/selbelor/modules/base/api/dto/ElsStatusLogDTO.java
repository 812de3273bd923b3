/*
 * Serializable status log entry holding the four strings BaseRpcService.addStatusLog takes, in the
 * same order.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ElsStatusLogDTO implements Serializable {

    private String businessId;

    private String status;

    private String businessType;

    private String operateType;
}
