/*
 * Contract for starting a registration from a RegisterUssdInfo, with nothing returned to the
 * caller.
 */
package com.pririnex.ui.login.registerussdmanager;

import com.pririnex.ui.login.entity.RegisterUssdInfo;

public interface RegisterUSSDManager {
    void register(RegisterUssdInfo registerUssdInfo);
}
