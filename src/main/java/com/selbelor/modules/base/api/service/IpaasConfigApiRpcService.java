/*
 * Contract that maps an srmInterfaceCode string to another interface code string.
 */
package com.selbelor.modules.base.api.service;

public interface IpaasConfigApiRpcService {

    String getIpaasInterfaceCode(String srmInterfaceCode);
}
