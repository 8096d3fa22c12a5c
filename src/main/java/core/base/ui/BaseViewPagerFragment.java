package core.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.brinozo.ui.base.BaseFragment;
import com.brinozo.ui.themes.events.ThemeChangedEvent;

import org.greenrobot.eventbus.Subscribe;

import roboto.maxnewsreader.indianews.R;

/**
 * A themed screen of one ViewPager over a bottom bar. Subclasses set the pager's adapter after
 * super.onCreateView; a registered subclass re-themes its view on ThemeChangedEvent.
 */
public abstract class BaseViewPagerFragment extends BaseFragment {

    protected ViewPager pager;
    protected View bottomBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_view_pager, container, false);
        pager = root.findViewById(R.id.pager);
        bottomBar = root.findViewById(R.id.bottom_bar);
        return root;
    }

    @Subscribe
    public void onEvent(ThemeChangedEvent event) {
        themePresenter.applyTheme(getView());
    }
}
