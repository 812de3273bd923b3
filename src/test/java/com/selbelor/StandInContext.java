package com.selbelor;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.net.NetUtil;
import cn.hutool.core.util.IdUtil;

import com.selbelor.stubs.StubProvider;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.test.context.SpringBootTest;

/**
 * The one Spring context of the tests, from the start class, with the stand-in providers of stubs/
 * started first in their own JVM (unless they already run). Redis, ZooKeeper and the Seata server
 * come from scripts/services.sh.
 */
@SpringBootTest(classes = SrmCoreRpcApplication.class)
public abstract class StandInContext {

    /**
     * Keeps the keys of one run apart from what an earlier run left in the stand-ins and Redis.
     */
    protected static final String RUN = IdUtil.fastSimpleUUID().substring(0, 8);

    static {
        if (NetUtil.isUsableLocalPort(20890)) {
            startStubs();
        }
    }

    private static void startStubs() {
        File log = new File("target/stubs.log");
        List<String> command = new ArrayList<>();
        command.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        // Passes on this JVM's arguments and class path, so the stubs start with the same system
        // properties and classes as the tests.
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), StubProvider.class.getName()));
        try {
            // Output goes to target/stubs.log, which is polled below for StubProvider.READY.
            Process stubs = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
            // Only a process this JVM started is destroyed when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(stubs::destroy));
            long deadline = System.currentTimeMillis() + 120_000;
            while (!FileUtil.readUtf8String(log).contains(StubProvider.READY)) {
                // Gives up after 120 s, or at once if the process has died.
                if (!stubs.isAlive() || System.currentTimeMillis() > deadline) {
                    throw new IllegalStateException("the stand-in providers did not start, see " + log);
                }
                Thread.sleep(200);
            }
        } catch (Exception e) {
            // Throwing from the static initializer makes every test extending this class fail
            // instead of running against missing providers.
            throw new IllegalStateException(e);
        }
    }
}
