package ir.cyvaria.libcore.db.migration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o.c.Completable;
import o.c.CompletableEmitter;
import o.c.CompletableOnSubscribe;
import o.c.d0.b.AndroidSchedulers;
import o.c.e0.Disposable;
import o.c.n0.Schedulers;

import q.Unit;
import q.c0.c.Function1;
import q.c0.d.Intrinsics;

/**
 * Runs the collected migrators in one Completable and reports through a Boolean callback delivered
 * via AndroidSchedulers.mainThread().
 */
public final class MigrationManager implements MigrationRunner {
    private Disposable disposable;
    private final List<Migrator> migrators = new ArrayList<>();

    @Override
    public void addMigrator(Migrator migrator) {
        Intrinsics.e(migrator, "migrator");
        this.migrators.add(migrator);
    }

    @Override
    public void cancel() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // After cancel the list is empty, so a later runMigrations runs nothing until migrators
        // are added again.
        this.migrators.clear();
    }

    @Override
    public void runMigrations(Function1<? super Boolean, Unit> migrationDoneCallback) {
        Intrinsics.e(migrationDoneCallback, "migrationDoneCallback");
        try {
            this.disposable = Completable.create(new CompletableOnSubscribe() {
                @Override
                public final void subscribe(CompletableEmitter emitter) {
                    Intrinsics.e(emitter, "emitter");
                    // Migrators run in insertion order. The shown helpers catch their own
                    // exceptions, so the run still reports true when a copy failed inside them.
                    Iterator<Migrator> iterator = migrators.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().migrate();
                    }
                    emitter.onComplete();
                }
            }).r(Schedulers.b()).k(AndroidSchedulers.mainThread()).subscribe(new MigrationDoneAction(migrationDoneCallback), new MigrationErrorAction<>(migrationDoneCallback));
        } catch (Exception e) {
            // Failures while setting up the migration run are ignored.
        }
    }
}
