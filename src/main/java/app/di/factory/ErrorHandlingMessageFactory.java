/*
 * Exposes the ErrorHandler held by a ServiceModule as an injectable value. get() reads it from the
 * module on every call, and a null result is rejected before it is returned.
 */
package app.di.factory;

import javax.inject.Provider;

import app.ErrorHandler;

import dagger.internal.Preconditions;

public final class ErrorHandlingMessageFactory
        implements Provider {
    /**
     * Static entry point with the same effect as calling the constructor.
     */
    public static ErrorHandlingMessageFactory create(ServiceModule serviceModule) {
        return new ErrorHandlingMessageFactory(serviceModule);
    }

    public static ErrorHandler provideErrorHandlingMessage(ServiceModule instance) {
        ErrorHandler errorHandler = instance.getErrorHandlingMessage();
        Preconditions.checkNotNullFromProvides(errorHandler);
        return errorHandler;
    }
    private final ServiceModule module;

    public ErrorHandlingMessageFactory(ServiceModule serviceModule) {
        this.module = serviceModule;
    }

    @Override
    public ErrorHandler get() {
        return provideErrorHandlingMessage(module);
    }
}
