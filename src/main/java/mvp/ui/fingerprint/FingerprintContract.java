package mvp.ui.fingerprint;

import mvp.base.IBaseView;

public interface FingerprintContract {

    /**
     * Adds nothing beyond IBaseView; it serves only as this screen's view type.
     */
    interface View extends IBaseView {
    }
}
