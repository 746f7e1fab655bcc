/*
 * Collects Migrator steps and runs them one after another on an RxJava io thread, then reports the
 * outcome on the Android main thread through a Boolean callback. Steps run in the order they were
 * added. The first exception thrown ends the run and the callback gets false; otherwise it gets
 * true. cancel disposes the running subscription and drops every registered step.
 */
package ir.cyvaria.libcore.db.migration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MigrationManager implements MigrationRunner {
    /**
     * Holds the subscription of the latest runMigrations call so that cancel can dispose it.
     */
    private Disposable disposable;
    private final List<Migrator> migrators = new ArrayList<>();

    @Override
    public void addMigrator(Migrator migrator) {
        Intrinsics.checkNotNullParameter(migrator, "migrator");
        this.migrators.add(migrator);
    }

    @Override
    public void cancel() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.migrators.clear();
    }

    @Override
    public void runMigrations(Function1<? super Boolean, Unit> migrationDoneCallback) {
        Intrinsics.checkNotNullParameter(migrationDoneCallback, "migrationDoneCallback");
        // The run works on a copy, so steps added or cleared after this call do not change the
        // steps of this run.
        final List<Migrator> snapshot = new ArrayList<>(migrators);
        try {
            // subscribeOn moves the loop to Schedulers.io, and observeOn delivers the result on
            // the main thread. An exception thrown inside subscribe is passed on as onError. After
            // dispose, neither handler is called.
            this.disposable = Completable.create(new CompletableOnSubscribe() {
                @Override
                public final void subscribe(CompletableEmitter emitter) {
                    Intrinsics.checkNotNullParameter(emitter, "emitter");
                    Iterator<Migrator> iterator = snapshot.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().migrate();
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MigrationDoneAction(migrationDoneCallback), new MigrationErrorAction<>(migrationDoneCallback));
        } catch (Exception e) {
            // Failures while setting up the migration run are ignored.
        }
    }
}
