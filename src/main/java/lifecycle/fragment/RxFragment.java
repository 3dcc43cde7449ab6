package lifecycle.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import support.annotations.MaybeNull;
import support.annotations.NotNull;
import support.annotations.UseResult;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import lib.lifecycle.rx.BindingTransformer;
import lib.lifecycle.rx.LifecycleBindings;
import lib.lifecycle.rx.android.AndroidBindings;
import reactive.core.EventStream;
import reactive.core.subjects.EventSubject;

/**
 * A {@link Fragment} that can be bound to {@link FragmentEvent} lifecycle events.
 */
public abstract class RxFragment extends Fragment
        implements LifecycleProvider<FragmentEvent> {

    /**
     * Single source of lifecycle events for bindUntilEvent, bindToLifecycle and lifecycle().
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
        return AndroidBindings.bindFragment(lifecycleSubject);
    }

    @Override
    @NotNull
    @UseResult
    public final EventStream<FragmentEvent> lifecycle() {
        // Exposed through hide() so observers cannot emit events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Emitted after super so subscribers react once attachment is complete.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@MaybeNull Bundle bundle) {
        super.onCreate(bundle);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        // Emitted before super so streams bound to DESTROY complete before the fragment is torn
        // down.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Same ordering rule: the view still exists when DESTROY_VIEW subscribers run.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @MaybeNull Bundle bundle) {
        super.onViewCreated(view, bundle);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }
}
