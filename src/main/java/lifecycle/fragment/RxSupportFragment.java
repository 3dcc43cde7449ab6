package lifecycle.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import support.annotations.MaybeNull;
import support.annotations.MustCallSuper;
import support.annotations.NotNull;
import support.annotations.UseResult;
import support.fragment.app.SupportFragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import lib.lifecycle.rx.BindingTransformer;
import lib.lifecycle.rx.LifecycleBindings;
import lib.lifecycle.rx.android.AndroidBindings;
import reactive.core.EventStream;
import reactive.core.subjects.EventSubject;

/**
 * A fragment that can be bound to {@link FragmentEvent} lifecycle events.
 */
public abstract class RxSupportFragment extends SupportFragment
        implements LifecycleProvider<FragmentEvent> {

    /**
     * Every lifecycle callback below pushes its event here; the bindings and lifecycle() all read
     * from this one subject.
     */
    public final EventSubject<FragmentEvent> lifecycleSubject = EventSubject.create();

    @Override
    @NotNull
    @UseResult
    public final <T> BindingTransformer<T> bindUntilEvent(@NotNull FragmentEvent event) {
        return LifecycleBindings.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NotNull
    @UseResult
    public final <T> BindingTransformer<T> bindToLifecycle() {
        // AndroidBindings chooses which event ends the binding, based on the events this subject
        // has emitted.
        return AndroidBindings.bindFragment(lifecycleSubject);
    }

    @Override
    @NotNull
    @UseResult
    public final EventStream<FragmentEvent> lifecycle() {
        // hide() lets callers observe events but not cast back and emit their own.
        return lifecycleSubject.hide();
    }

    @MustCallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Start-side events go out after super, so subscribers see the fragment already in that
        // state.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @MustCallSuper
    @Override
    public void onCreate(@MaybeNull Bundle bundle) {
        super.onCreate(bundle);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @MustCallSuper
    @Override
    public void onDestroy() {
        // End-side events go out before super, so bound streams finish while the fragment is still
        // intact.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @MustCallSuper
    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @MustCallSuper
    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @MustCallSuper
    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @MustCallSuper
    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @MustCallSuper
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @MustCallSuper
    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @MustCallSuper
    @Override
    public void onViewCreated(View view, @MaybeNull Bundle bundle) {
        super.onViewCreated(view, bundle);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }
}
