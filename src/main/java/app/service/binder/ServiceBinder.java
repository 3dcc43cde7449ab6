/*
 * Binder subclass with no members, parameterized by an IInitializeService type.
 */
package app.service.binder;

import android.os.Binder;

import com.bi.basesdk.laucher.IInitializeService;

public class ServiceBinder<T extends IInitializeService> extends Binder {

}
