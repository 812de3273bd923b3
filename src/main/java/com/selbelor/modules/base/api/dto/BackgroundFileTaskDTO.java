/*
 * Serializable background file task holding id, elsAccount, operation type and name, and status
 * strings, plus export parameters as a fastjson JSONObject. BaseRpcService saves, reads and
 * updates tasks of this shape.
 */
package com.selbelor.modules.base.api.dto;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import lombok.Data;

@Data
public class BackgroundFileTaskDTO implements Serializable {

    private String id;

    private String elsAccount;

    private String businessOptType;

    private String businessOptTypeName;

    private String status;

    private JSONObject exportParams;
}
