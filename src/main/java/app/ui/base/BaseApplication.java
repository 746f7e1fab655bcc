/*
 * An Application base class that also serves as the app-wide NavigationManager. onCreate publishes
 * the instance in a static field, which the companion and NavigationManagerFactory return;
 * getInstance gives null until onCreate has run. onCreate then installs a default
 * uncaught-exception handler that logs the crash through logCrash and afterwards calls whichever
 * handler was installed before. logCrash builds a text report and sends part of it to AppLogger.
 * It then saves the full report, with the stack trace and a timestamp, through the injected
 * SettingManager.
 */
package app.ui.base;

import android.app.Application;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import app.charge.core.Action;
import app.charge.core.AppLogger;
import app.charge.core.SettingManager;
import app.navigation.NavigationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class BaseApplication extends Application implements NavigationManager {
    public static BaseApplication instance;
    public static final BaseApplicationCompanion companion = new BaseApplicationCompanion(null);
    /**
     * Created during construction for each instance and named after the runtime subclass through
     * getClass.
     */
    private final AppLogger logger = new AppLogger(getClass());

    public static final class BaseApplicationCompanion {
        private BaseApplicationCompanion() {
        }

        /**
         * An extra constructor that takes an ignored marker; the static companion field uses it
         * with null.
         */
        public BaseApplicationCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final BaseApplication getInstance() {
            return BaseApplication.getInstance();
        }
    }

    /**
     * Hands the screens the application as their NavigationManager.
     */
    public static final class NavigationManagerFactory {
        private NavigationManagerFactory() {
        }

        /**
         * All three factory accessors return the same instance, which is null before onCreate.
         */
        public static NavigationManager get() {
            return BaseApplication.getInstance();
        }

        public static NavigationManager getNavigationManager() {
            return get();
        }

        public static NavigationManager create() {
            return get();
        }
    }

    public abstract Action getAppComponent();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Inject
    public SettingManager appSettings;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the rest of onCreate and any later getInstance call see this application.
        instance = this;

        ir.dorravo.b.c("GooglePlay");

        // Captured before it is replaced so the new handler can chain to it. It may be null, which
        // invokeHandler checks.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

        // Reference to handleUncaughtExceptionHandler as a (Thread, Throwable) -> Unit function
        final class HandlerReference extends FunctionReferenceImpl implements Function2 {
            HandlerReference(BaseApplication application) {
                // Arity 2, bound to this application. The name and JVM signature strings describe
                // the referenced function as a (Thread, Throwable) method.
                super(2, application,
                        BaseApplication.class,
                        "handleUncaughtExceptionHandler",
                        "handleUncaughtExceptionHandler(Ljava/lang/Thread;Ljava/lang/Throwable;)V",
                        0);
            }

            @Override
            public Object invoke(Object o, Object o2) {
                invokeHandler((Thread) o, (Throwable) o2);
                return Unit.INSTANCE;
            }

            public final void invokeHandler(Thread t, Throwable throwable) {
                // Logging runs first, so the report is saved before control passes to the earlier
                // handler.
                handleUncaughtException((BaseApplication) receiver, t, throwable);
                if (previousHandler != null) {
                    previousHandler.uncaughtException(t, throwable);
                }
            }
        }

        ExceptionHandlerAdapter adapter = new ExceptionHandlerAdapter(new HandlerReference(this));

        // Replaces the default handler for every thread; the previous handler is called after logging.
        Thread.setDefaultUncaughtExceptionHandler(adapter);
    }

    static void handleUncaughtException(BaseApplication applicationClass, Thread t, Throwable throwable) {
        applicationClass.logCrash(t, throwable);
    }

    private void logCrash(Thread thread, Throwable e) {
        try {
            // With a null throwable nothing is logged; only showProgress is called.
            if (e == null) {
                showProgress();
                return;
            }

            String logMessage = "****************************************************" + "\n" +
                    "exception ClassName    : " + e.getClass().getSimpleName() + "\n";

            if (!(e.getStackTrace().length == 0)) {
                logMessage += "exception MethodName   : " + e.getStackTrace()[0].getMethodName() + "\n" +
                        "exception LineNumber   : " + e.getStackTrace()[0].getLineNumber() + "\n";
            }

            // A null thread prints null for both the alive flag and the state.
            logMessage += "   is Thread Alive " + (thread != null ? thread.isAlive() : null) +
                    "   is Thread State " + (thread != null ? thread.getState() : null) +
                    "exception Message      : " + e.getMessage() + "\n" +
                    "****************************************************" + "\n";

            // The logger receives the report without the stack trace, which is appended only to
            // the saved copy.
            logger.logMessage(logMessage);

            //Log exception time
            String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
            // Date and time come from two separate new Date() calls, formatted with the default
            // locale. They are joined with a space into the form dd-MM-yyyy HH:mm:ss.
            String time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());

            logMessage += Log.getStackTraceString(e);

            SettingManager appSetting = appSettings;
            // A null appSettings, or any failure while saving, ends in the catch below, which
            // drops the report without rethrowing.
            appSetting.saveCrashLog(logMessage, date + ' ' + time);
            showProgress();
        } catch (Exception ex) {
            return;
        }
    }
}
