/*
 * Contract that resolves a String name to an InterfaceConverter instance.
 */
package com.selbelor.common.api.service;

public interface InterfaceConverterRpcService {

    InterfaceConverter getRpcService(String name);
}
