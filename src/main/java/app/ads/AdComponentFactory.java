/*
 * Implements ObjectFactory with a constructor that takes a dependency provider, a task executor, a
 * clock source and a request context.
 */
package app.ads;

import common.ClockSource;

public final class AdComponentFactory implements ObjectFactory {
    public AdComponentFactory(DependencyProvider dependencyProvider, TaskExecutor taskExecutor, ClockSource clockSource, RequestContext requestContext) {
    }
}
