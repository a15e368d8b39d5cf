/*
 * Times methods and constructors annotated with TimeLog. The around advice first logs the
 * declaring class and takes a nanosecond start time. It then runs the target and logs the method
 * name with its String and Class arguments and the elapsed milliseconds, returning the target's
 * result unchanged.
 */
package com.brasabex.androidv4.aop;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.Signature;

import vellenor.lib.utils.LogUtils;

@Aspect
public class TimeLogAspect
{
    @Pointcut("execution(@com.app.annotation.aspect.TimeLog *.new(..))")
    public void constructorAnnotated()
    {
    }

    @Pointcut("execution(@com.app.annotation.aspect.TimeLog * *(..))")
    public void methodAnnotated()
    {
    }

    @Around("methodAnnotated() || constructorAnnotated()")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable
    {
        Signature methodSignature = joinPoint.getSignature();
        LogUtils.showLog("TimeLog getDeclaringClass", methodSignature.getDeclaringType().getCanonicalName());
        String className = methodSignature.getDeclaringType().getSimpleName();
        String methodName = methodSignature.getName();
        long start = System.nanoTime();
        Object result = joinPoint.proceed();
        StringBuilder sb = new StringBuilder();
        sb.append(methodName + ":");
        // Only String arguments, and Class arguments by simple name, join the label; for arguments
        // ("a", Foo.class, 3) on method m the label reads "m:aFoo".
        for (Object arg : joinPoint.getArgs())
        {
            if (arg instanceof String)
            {
                sb.append((String) arg);
            } else if (arg instanceof Class)
            {
                sb.append(((Class) arg).getSimpleName());
            }
        }
        // Elapsed time is truncated to whole milliseconds, so a 0.9 ms call logs 0ms; if proceed
        // throws, this line is skipped and the exception propagates.
        LogUtils.showLog("TimeLog", className + "." + sb.toString() + " --->:[" + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms]");
        return result;
    }
}
