/*
 * Declares no methods; InterfaceProcessorRpcService.getRpcService returns instances of it by name.
 */
package com.selbelor.common.api.service;

public interface InterfaceProcessor {
}
