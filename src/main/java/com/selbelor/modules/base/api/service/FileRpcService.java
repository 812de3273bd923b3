/*
 * File contract: byte-array uploads that return a String, optionally with a type, plus stream
 * storage that returns StorageFileInfoDTO and a path resolver with a safe flag.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.StorageFileInfoDTO;

import java.io.InputStream;

public interface FileRpcService {

    String uploadFiles(byte[] bytes, String remothPath, String documentName);

    String uploadFiles(byte[] bytes, String remothPath, String documentName, String type);

    /**
     * When this call goes through Dubbo's Hessian2, InputStreamSerializerFactory first reads the
     * stream fully into memory and sends the bytes.
     */
    StorageFileInfoDTO storeFile(InputStream inputStream, String originalFilename, String filename, String path, String type);

    String getRealPath(String path, String type, boolean safe);
}
