/*
 * Declares template look-ups keyed by elsAccount, template number and version, returning head and
 * item maps, default values, column lists, whole template configurations and templates by business
 * type. The head and item map calls each have an overload adding a group code. getColumnByNumber
 * alone takes the version as an int, while the other versioned calls pass it as a String.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;

import java.util.List;
import java.util.Map;

public interface TemplateRpcService {

    Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion);

    Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion, String groupCode);

    Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion);

    Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion, String groupCode);

    Map<String, String> getDefaultValueMap(String elsAccount, String templateNumber, String templateVersion);

    List<Map<String, String>> getColumnByNumber(String templateNumber, int templateVersion);

    TemplateHeadDTO getConfig(String elsAccount, String templateNumber, String templateVersion);

    List<TemplateHeadDTO> getDefaultTemplateByType(String businessType);

    List<TemplateConfigItemDTO> selectNumberVersionAndCode(String numberVersion, String itemGroupCode, String elsAccount);

    TemplateHeadDTO selectVoById(String templateId);

    List<TemplateHeadDTO> getTemplateByType(String businessType);
}
