// Stand-in for Google Mobile Ads, which no registry serves: an executor of the SDK's tasks.
package app.ads;

public class TaskExecutor {
}
