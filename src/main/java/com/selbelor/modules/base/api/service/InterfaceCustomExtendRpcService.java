/*
 * Declares no methods, so it carries no behaviour of its own.
 */
package com.selbelor.modules.base.api.service;

public interface InterfaceCustomExtendRpcService {
}
