package org.lanraro.bellchatsdk.util

/**
 * Counts started activities. The app is treated as in the background exactly when the count is
 * zero.
 */
class AppLifeCycleMonitorImpl : AppLifeCycleMonitor {

    private var count = 0


    override fun isAppBackground(): Boolean
        {
            return count==0
        }

    override fun activityStartCount(): Int = count

    override fun addActivity() {
        count++
    }

    /**
     * Calls must pair with addActivity, or the background check never sees zero again.
     */
    override fun removeActivity() {
        count--
    }

    companion object {

        private var instance: AppLifeCycleMonitor? = null

        //return the instance of this class that will be unique in the whole program
        fun getInstance(): AppLifeCycleMonitor {
            if (instance == null) {
                instance = AppLifeCycleMonitorImpl()
            }
            return instance!!

        }
    }
}
