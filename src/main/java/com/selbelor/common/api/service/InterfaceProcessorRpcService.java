/*
 * Contract that resolves a String name to an InterfaceProcessor instance.
 */
package com.selbelor.common.api.service;

public interface InterfaceProcessorRpcService {

    InterfaceProcessor getRpcService(String name);
}
