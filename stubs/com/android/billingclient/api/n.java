// Billing library stand-in: the details listener.
package com.android.billingclient.api;

import java.util.List;

public interface n {
    void a(f billingResult, List<l> details);
}
