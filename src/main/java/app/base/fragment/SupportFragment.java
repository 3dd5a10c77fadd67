/*
 * Feeds fragments one visibility callback from two sources: the user visible hint and hide/show.
 * dispatchVisibility marks a lazy load as due and calls checkLazyLoad before onVisibilityChanged;
 * both are empty here, for subclasses to fill. Each lifecycle callback pushes its FragmentEvent
 * into a BehaviorSubject. bindToLifecycle uses that subject so a stream can end at the matching
 * closing event. The remaining empty methods are hooks for subclasses.
 */
package app.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Under BaseFragment: visibility dispatch (resume/pause, user hint, hide/show), lazy-load flags,
 * Rx lifecycle binding and the view hooks subclasses override.
 */
public abstract class SupportFragment extends Fragment {

    /** Set when the content view exists; BaseFragment clears it after the lazy load. */
    protected boolean isViewReady;
    /** Set whenever the fragment becomes visible to the user. */
    protected boolean needsLazyLoad;

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a binding made after
     * onResume still learns that the fragment is resumed.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public void dispatchVisibility(boolean visible, boolean isInit, boolean fromUser) {
        if (visible) {
            // The flag is set before checkLazyLoad runs, so an override already sees the load as
            // due.
            needsLazyLoad = true;
            checkLazyLoad();
        }
        onVisibilityChanged(visible, isInit, fromUser);
    }

    public void checkLazyLoad() {
    }

    public void onVisibilityChanged(boolean visible, boolean isInit, boolean fromUser) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The old hint is compared before super changes it, so setting the same value again
        // dispatches nothing.
        boolean changed = getUserVisibleHint() != isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        // A hint change is dispatched only while the fragment is resumed and not hidden.
        if (changed && isResumed() && !isHidden()) dispatchVisibility(isVisibleToUser, false, true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing is dispatched only while resumed with a visible hint; the visibility
        // passed is the opposite of hidden.
        if (isResumed() && getUserVisibleHint()) dispatchVisibility(!hidden, false, true);
    }

    public void initViews(View rootView) {
    }

    public void initView(View rootView) {
    }

    /** Runs first once the content view exists, before the init hooks. */
    public void onViewCreated(View rootView) {
    }

    public void onTabSelected(int channelId, int subjectId) {
    }

    public void selectSubject(int channelId, int subjectId) {
    }

    public void loadData() {
    }

    public Context getAttachContext() {
        return getContext();
    }

    public Activity getAttachedActivity() {
        return getActivity();
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Closing events are emitted before super and opening events after it. Streams bound to a
        // closing event therefore stop before the fragment leaves its current state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
