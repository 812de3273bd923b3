/*
 * Wraps each method annotated with SrmTransaction in a Seata global transaction. around reads the
 * annotation, gets the current or a new GlobalTransaction, and begins and commits it only when no
 * transaction has begun yet; otherwise the method just runs inside the existing one. A failing
 * method leads to rollback, which rethrows the method's own exception. Begin and commit failures
 * surface as TransactionalExecutor.ExecutionException with the matching code.
 */
package com.selbelor.common.aspect;

import com.selbelor.common.aspect.annotation.SrmTransaction;

import io.seata.core.exception.TransactionException;
import io.seata.tm.api.GlobalTransaction;
import io.seata.tm.api.GlobalTransactionContext;
import io.seata.tm.api.TransactionalExecutor;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 分布式事务AOP扫描
 * </p>
 */
@Aspect
@Component
public class SrmTransactionAspect {

    private static final Logger log = LoggerFactory.getLogger(SrmTransactionAspect.class);

    @Pointcut("@annotation(com.selbelor.common.aspect.annotation.SrmTransaction)")
    public void pointCut() {

    }

    @Around("pointCut()")
	public Object around(ProceedingJoinPoint point) throws Throwable {
        log.info("SrmTransactionAspect srmTransactionAspect : ");
        //获取注解参数
        MethodSignature signature = (MethodSignature) point.getSignature();
        Method method = signature.getMethod();
        SrmTransaction srmTransaction = method.getAnnotation(SrmTransaction.class);
        // 获取或创建当前分布式事相关数据
        // 创建一个GlobalTransaction，用于全局事务操作
        GlobalTransaction gt = GlobalTransactionContext.getCurrentOrCreate();
        log.info("开始事或当前事务ID为：{}", gt.getXid());
        try {
			// A status code above zero means a global transaction has already begun upstream, so
			// this call joins it and leaves begin and commit to whoever started it.
			if (gt.getStatus().getCode() > 0) {
				return point.proceed();
			}
		} catch (TransactionException e) {
			log.error("获取事务状态失败:", e);
			// If the status cannot be read, the method still runs, but without any transaction
			// being started here.
			return point.proceed();
		}
        try {
			// The annotation's timeout is taken as minutes and turned into milliseconds, for
			// example 2 becomes 2 * 60 * 1000 = 120000.
			gt.begin(srmTransaction.timeout() * 60 * 1000);
		} catch (TransactionException e) {
			throw new TransactionalExecutor.ExecutionException(gt, e, TransactionalExecutor.Code.BeginFailure);
		}
        Object object;
		try {
			object = point.proceed();
		} catch (Throwable e) {
			rollback(gt, e);
			try {
				gt.commit();
			} catch (TransactionException ex) {
				throw new TransactionalExecutor.ExecutionException(gt, ex, TransactionalExecutor.Code.CommitFailure);
			}
			throw e;
		}
        try {
			gt.commit();
		} catch (TransactionException e) {
			throw new TransactionalExecutor.ExecutionException(gt, e, TransactionalExecutor.Code.CommitFailure);
		}
		return object;
	}

    /**
     * Tries a global rollback and only logs a rollback failure, then always rethrows the exception
     * it was given, so the caller sees the method's original error.
     */
    private void rollback(GlobalTransaction gt, Throwable e) throws Throwable {
		try {
			gt.rollback();
		} catch (TransactionException ex) {
			log.error("回滚全局事务失败:", ex);
		}
		throw e;
	}

}
