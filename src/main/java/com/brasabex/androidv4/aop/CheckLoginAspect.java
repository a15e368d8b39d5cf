/*
 * Wraps each method annotated with CheckLogin in around advice that proceeds unconditionally, so
 * the annotated method runs exactly as it would without the aspect.
 */
package com.brasabex.androidv4.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class CheckLoginAspect
{
    @Pointcut("execution(@com.app.annotation.aspect.CheckLogin * *(..))")
    public void methodAnnotated()
    {
    }

    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable
    {
        joinPoint.proceed();
    }
}
