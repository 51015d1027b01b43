package com.teldania.nekso.activities;

import java.util.List;

import rx.functions.Action1;

final class ShowAndFinishListAction implements Action1 {
    private final DefaultActivity arg$1;

    private ShowAndFinishListAction(DefaultActivity defaultActivity) {
        this.arg$1 = defaultActivity;
    }

    public static Action1 create(DefaultActivity defaultActivity) {
        return new ShowAndFinishListAction(defaultActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // The raw List cast checks only the container type, so element types are not verified
        // here.
        PaymentActivity._lambda$showAndFinish$2(this.arg$1, (List) obj);
    }
}
