package com.synonor.network.responseHandle;

import app.config.AppConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a BaseResponse: hands the data on a successful envelope, otherwise an ApiException
 * (the server's code and msg, or ApiException.fromThrowable for a failed call) after the global
 * error handler has seen it. Failure hooks: onError, onFailure, onFail, onApiError (all called).
 */
public abstract class ApiCallback<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response != null && response.getSuccess()) {
            onSuccess(response.getData());
            onApiSuccess(response.getData());
        } else {
            ApiException e = new ApiException(response == null ? 0 : response.getCode());
            if (response != null && response.getMsg() != null) {
                e.errorMessage = response.getMsg();
                e.errorUserMsg = response.getMsg();
            }
            fail(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        fail(e instanceof ApiException ? (ApiException) e : ApiException.fromThrowable(e));
    }

    @Override
    public void onComplete() {
    }

    private void fail(ApiException e) {
        if (AppConfig.getErrorHandler() != null) {
            AppConfig.getErrorHandler().handleException(e);
        }
        onError(e);
        onFailure(e);
        onFail(e);
        onApiError(e);
    }

    public void onSuccess(T data) {
    }

    public void onApiSuccess(T data) {
    }

    public void onError(ApiException e) {
    }

    public void onFailure(ApiException e) {
    }

    public void onFail(ApiException e) {
    }

    public void onApiError(ApiException e) {
    }
}
