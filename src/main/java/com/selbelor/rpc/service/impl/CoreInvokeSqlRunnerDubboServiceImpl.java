/*
 * Resolves a remote SqlRunnerRpcService for a table name. The nested enum maps the table to a
 * Dubbo group. A ReferenceConfig is then built on the shared registry with that group and
 * interface, and Dubbo's ReferenceConfigCache returns the proxy, reusing one already created for
 * the same configuration.
 */
package com.selbelor.rpc.service.impl;

import com.selbelor.common.api.service.SqlRunnerExecuteService;
import com.selbelor.common.api.service.SqlRunnerRpcService;

import org.apache.dubbo.config.ReferenceConfig;
import org.apache.dubbo.config.RegistryConfig;
import org.apache.dubbo.config.utils.ReferenceConfigCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CoreInvokeSqlRunnerDubboServiceImpl implements SqlRunnerExecuteService {

    @Autowired
    private RegistryConfig registry;

    @Override
    public SqlRunnerRpcService getSqlRunnerRpcService(String tableName) {
        ReferenceConfig<SqlRunnerRpcService> referenceConfig = new ReferenceConfig<>();
        referenceConfig.setRegistry(registry);
        // getBean returns null for any table not listed in the enum, and that null is set as the
        // group.
        referenceConfig.setGroup(TableDataBaseEnum.getBean(tableName));
        referenceConfig.setInterface(SqlRunnerRpcService.class);
        ReferenceConfigCache cache = ReferenceConfigCache.getCache();
        // The cache keys references by group and interface, so repeated calls for one table return
        // the same proxy instead of building a new reference.
        return cache.get(referenceConfig);
    }

    /**
     * Maps a table name to the Dubbo group of the SQL runner serving it.
     */
    enum TableDataBaseEnum {
        /**
         * The only mapping: table purchase_quality_detail_report is served by group
         * srmOtherDataBaseRunner.
         */
        SRM_OTHER("srmOtherDataBaseRunner", "purchase_quality_detail_report");

        /**
         * Linear scan with an exact, case-sensitive match. A null tableName gives null, since
         * equals(null) is false for every constant.
         */
        public static String getBean(String tableName) {
            for (TableDataBaseEnum t : values()) {
                if (t.getTableName().equals(tableName)) {
                    return t.getBeanName();
                }
            }
            return null;
        }

        private String beanName;

        private String tableName;

        public String getBeanName() {
            return beanName;
        }

        public String getTableName() {
            return tableName;
        }

        TableDataBaseEnum(final String beanName, final String tableName) {
            this.beanName = beanName;
            this.tableName = tableName;
        }
        private TableDataBaseEnum() {
        }
    }
}
