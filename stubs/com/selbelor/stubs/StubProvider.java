package com.selbelor.stubs;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ReflectUtil;
import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import com.selbelor.common.excel.rpc.service.ExcelInvokeDictRpcService;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.InterfaceAppPermissionRpcService;
import com.selbelor.modules.account.api.service.InterfaceAppRpcService;
import com.selbelor.modules.account.api.service.JustAuthConfigRpcService;
import com.selbelor.modules.account.api.service.SubAccountOrgRpcService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ElsBusinessTransferHisRpcService;
import com.selbelor.modules.base.api.service.ElsEmailConfigRpcService;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.MqRecordRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.base.api.service.TenantParamConfigRpcService;
import com.selbelor.modules.base.api.service.UserColumnRpcService;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.supplier.api.service.SupplierContactsInfoRpcService;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.dubbo.common.URL;
import org.apache.dubbo.common.extension.ExtensionLoader;
import org.apache.dubbo.config.ApplicationConfig;
import org.apache.dubbo.config.ProtocolConfig;
import org.apache.dubbo.config.RegistryConfig;
import org.apache.dubbo.config.ServiceConfig;
import org.apache.dubbo.config.bootstrap.DubboBootstrap;
import org.apache.dubbo.registry.Registry;
import org.apache.dubbo.registry.RegistryFactory;
import org.slf4j.LoggerFactory;

/**
 * Stand-in provider program, not a part of the module: it exports in-memory stand-ins for the
 * remote services of the other services of the product (account, base, supplier, other, work order,
 * IM, integrated documents) and registers them on 127.0.0.1 with the same ZooKeeper, so the
 * module's Dubbo references reach them. The module's own Dubbo filters run here as on any provider.
 */
public class StubProvider {

    public static final String READY = "stand-in providers exported";

    private static final List<ServiceConfig<Object>> SERVICES = new ArrayList<>();

    public static void main(String[] args) {
        ((Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).setLevel(Level.INFO);
        ApplicationConfig application = new ApplicationConfig("srm-stubs");
        application.setQosEnable(false);
        String registryAddress = "zookeeper://" + System.getProperty("zookeeper.address", "127.0.0.1:2181");
        DubboBootstrap bootstrap = DubboBootstrap.getInstance().application(application)
                .protocol(new ProtocolConfig("dubbo", Integer.getInteger("stubs.port", 20890)))
                .registry(new RegistryConfig(registryAddress));

        BaseStandIn base = new BaseStandIn();
        AttachmentStandIn<Object> purchaseFiles = new AttachmentStandIn<>(SaleAttachmentDTO.class);
        AttachmentStandIn<Object> saleFiles = new AttachmentStandIn<>(PurchaseAttachmentDTO.class);
        AttachmentStandIn<Object> purchaseDemands = new AttachmentStandIn<>(SaleAttachmentDemandDTO.class);
        AttachmentStandIn<Object> saleDemands = new AttachmentStandIn<>(PurchaseAttachmentDemandDTO.class);
        purchaseFiles.otherSide = saleFiles;
        saleFiles.otherSide = purchaseFiles;
        purchaseDemands.otherSide = saleDemands;
        export(bootstrap, null, new OtherStandIn(), new IntegratedDocumentStandIn(),
                StandIn.of(purchaseFiles, PurchaseAttachmentRpcService.class),
                StandIn.of(saleFiles, SaleAttachmentRpcService.class),
                StandIn.of(purchaseDemands, PurchaseAttachmentDemandRpcService.class),
                StandIn.of(saleDemands, SaleAttachmentDemandRpcService.class),
                StandIn.of(new AccountStandIn(), AccountRpcService.class, JustAuthConfigRpcService.class,
                        SubAccountOrgRpcService.class, InterfaceAppRpcService.class, InterfaceAppPermissionRpcService.class,
                        ElsEnterpriseInfoRpcService.class),
                StandIn.of(new SupplierStandIn(), SupplierMasterDataRpcService.class, SupplierContactsInfoRpcService.class),
                StandIn.of(base, BaseRpcService.class, TemplateRpcService.class, UserColumnRpcService.class,
                        ExcelInvokeDictRpcService.class, ElsInitialTableRpcService.class, ElsBusinessTransferHisRpcService.class,
                        ElsTaxRpcService.class, SrmToIPaasRpcService.class, IpaasConfigApiRpcService.class,
                        ElsEmailConfigRpcService.class, TenantParamConfigRpcService.class, MqRecordRpcService.class,
                        FileRpcService.class));
        export(bootstrap, "baseDictDubboServiceImpl", base.dictionary);
        export(bootstrap, "emailPersistenceRpcServiceImpl", new EmailPersistenceStandIn());
        // the groups that application.yml maps els_supplier_master_data to, with a small table of their own
        export(bootstrap, "supplierDictRpcServiceImpl", new DictStandIn(Map.of("els_supplier_master_data",
                Map.of("S001", "Shanghai Steel", "S002", "Ningbo Bearings"))));
        export(bootstrap, "supplierDuplicateRpcServiceImpl", new DuplicateStandIn(Map.of("els_supplier_master_data",
                Map.of("1", Map.of("supplierCode", "S001"), "2", Map.of("supplierCode", "S002")))));
        // groups resolved at call time by name
        export(bootstrap, "srmOtherDataBaseRunner", new GroupStandIn());
        export(bootstrap, "supplierExtend", new GroupStandIn());

        bootstrap.start();
        // Dubbo 2.7 will not register a loopback address itself, so the stand-ins are registered here
        Registry registry = ExtensionLoader.getExtensionLoader(RegistryFactory.class).getAdaptiveExtension()
                .getRegistry(URL.valueOf(registryAddress));
        for (ServiceConfig<Object> service : SERVICES) {
            service.getExportedUrls().forEach(url -> registry.register(url.setHost("127.0.0.1")));
        }
        System.out.println(READY);
        bootstrap.await();
    }

    private static void export(DubboBootstrap bootstrap, String group, Object... standIns) {
        for (Object standIn : standIns) {
            for (Class<?> type : standIn.getClass().getInterfaces()) {
                ServiceConfig<Object> service = new ServiceConfig<>();
                service.setId(group + "/" + type.getName());
                service.setInterface(type);
                service.setRef(standIn);
                service.setGroup(group);
                service.setRegister(false);
                bootstrap.service(service);
                SERVICES.add(service);
            }
        }
    }

    /**
     * A new bean of the type with the given property name and value pairs.
     */
    static <T> T bean(Class<T> type, Object... properties) {
        T bean = ReflectUtil.newInstance(type);
        for (int i = 0; i < properties.length; i += 2) {
            BeanUtil.setProperty(bean, (String) properties[i], properties[i + 1]);
        }
        return bean;
    }
}
