/*
 * Stand-in for uk.co.deanwild.materialshowcaseview (MaterialShowcaseView, served in no version):
 * called members only.
 */
package uk.co.deanwild.materialshowcaseview;

public interface IShowcaseListener {
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}
