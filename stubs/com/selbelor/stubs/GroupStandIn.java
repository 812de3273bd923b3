package com.selbelor.stubs;

import com.selbelor.common.api.service.InterfaceConverter;
import com.selbelor.common.api.service.InterfaceProcessor;
import com.selbelor.common.api.service.SqlRunnerRpcService;
import com.selbelor.common.api.service.TableLoaderRpcService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

/**
 * Stand-in for the providers that the module resolves by group name at call time. These interfaces
 * declare nothing that this module calls; an exported stand-in answers Dubbo's echo call.
 */
public class GroupStandIn implements TableLoaderRpcService, ExportDataLoaderService, InterfaceConverter,
        InterfaceProcessor, InterfaceCustomExtendRpcService, SqlRunnerRpcService {
}
