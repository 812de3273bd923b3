/*
 * Serializable file info made of fileName and filePath strings and a boxed Long fileSize;
 * FileRpcService.storeFile returns it.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class StorageFileInfoDTO implements Serializable {

    private String fileName;

    private String filePath;

    private Long fileSize;
}
