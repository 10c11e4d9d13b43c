/*
 * Pairs the feedback screen's actions and result callbacks with the presenter call that submits
 * text, images and the forms value.
 */
package mvp.ui.feedback;

import com.melnovex.bmqb.model.FeedbackFormsBean;

import mvp.base.IBaseView;

public interface FeedBackContract {

    interface View extends IBaseView {
        void feedbackPushClick();

        void addImageClick();

        void pushSuccess();

        void pushFail();
    }

    interface Presenter {
        void postJsjForms(String formId, FeedbackFormsBean bean, String forms);
    }
}
