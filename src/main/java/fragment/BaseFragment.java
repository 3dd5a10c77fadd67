/*
 * Ties a presenter's lifetime to the fragment and spreads each visibility change over three
 * overridable hooks; subclasses supply createPresenter and may override parseArguments to read
 * fields before it runs.
 */
package fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.base.presenter.BasePresenter;

/**
 * Fragment with a presenter: created from createPresenter after the arguments are parsed, detached
 * on destroy. Visibility changes are handed on as onFragmentVisibleChanged/Resume/Pause.
 */
public abstract class BaseFragment<P extends BasePresenter> extends app.base.fragment.BaseFragment {

    public P presenter;

    public abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments(getArguments());
        presenter = createPresenter();
    }

    public void parseArguments(@Nullable Bundle arguments) {
    }

    /**
     * True only while the fragment is added and has a content view.
     */
    public boolean isViewReady() {
        return getContentView() != null && isAdded();
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean isInit, boolean fromUser) {
        super.onVisibilityChanged(visible, isInit, fromUser);
        // onFragmentVisibleChanged gets the parent's fromUser flag as its isCreated argument;
        // resume or pause then follows each change.
        onFragmentVisibleChanged(visible, isInit, fromUser);
        if (visible) onFragmentResume();
        else onFragmentPause();
    }

    public void onFragmentVisibleChanged(boolean visibleToUser, boolean isInit, boolean isCreated) {
    }

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a createPresenter that returned null.
        if (presenter != null) presenter.detachView();
    }
}
