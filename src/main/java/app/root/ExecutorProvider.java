/*
 * Instance factory whose getExecutor ignores the DependencyContainer and returns, typed as Object,
 * the ScheduledExecutorService from ExecutorsRegistrar.a.get(); run has an empty body.
 */
package app.root;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import app.function.FunctionMapper;
import components.DependencyContainer;
import components.InstanceFactory;

public final class ExecutorProvider implements FunctionMapper, InstanceFactory {

    @Override
    public final Object getExecutor(DependencyContainer container) {
        final ScheduledExecutorService executor = ExecutorsRegistrar.a.get();
        return executor;
    }

    @Override
    public final void run() {

    }
}
