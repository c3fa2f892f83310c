package app.sdk.support;

import com.anchorfree.sdk.RemoteConfigRepository;

import java.util.concurrent.Callable;

/**
 * Clears the remote config stored for the repository's carrier, with its fetch time.
 */
public final class ConfigRepositoryTask implements Callable<Void> {
    public final RemoteConfigRepository repository;

    public ConfigRepositoryTask(RemoteConfigRepository repository, int unused) {
        this.repository = repository;
    }

    @Override
    public Void call() {
        com.anchorfree.sdk.s.b_2 editor = (com.anchorfree.sdk.s.b_2) repository.c.a.c();
        editor.c.add(repository.c.a(repository.b, "pref:config:remote"));
        editor.c.add(repository.c.a(repository.b, "pref:config:remote:time:"));
        editor.a();
        return null;
    }
}
