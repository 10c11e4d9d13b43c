/*
 * Pairs the help screen's presenter, which fetches survey data, with its view, which handles the
 * four help buttons and displays the returned survey.
 */
package mvp.ui.home.myinfo.Help;

import com.melnovex.bmqb.model.SurveyBean;

import mvp.base.IBaseView;

public interface HelpContract {
    interface Presenter {
        //获取问卷链接
        void getSurvey();
    }

    interface View extends IBaseView {
        //给个反馈
        void clickFeedBack();

        //常见问题
        void clickFaq();

        //联系客服
        void clickChat();

        //客服电话
        void clickPhone();

        //展示问卷数据
        void setSurveyData(SurveyBean bean);

    }
}
