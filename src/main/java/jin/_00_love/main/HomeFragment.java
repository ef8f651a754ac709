/*
 * Lists videos for one category at a time, chosen from the options menu. The tabs show that
 * category's sections, plus a first "订阅" tab of saved videos. Choosing a category or a tab
 * rebuilds the adapter, which resets paging, and then calls loadData; the category and tab name
 * held in fields decide what it fetches. Saved videos come from two folders: local files play
 * directly, and ".video" files hold a URL that is opened in the detail screen. The last chosen
 * category index is kept in preferences under "iMain_id" and restored when the view is created.
 */
package jin._00_love.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import com.quateno.video.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import jin._00_love.item.PlaintextAdapter;
import jin._00_love.item.SearchResultItem;
import com.quateno.video.down.DownloadActivity;
import jin._02_downloader.widget.FabHideScrollListener;
import com.quateno.player.VideoPlayer;
import jin._05_search.DetailActivity;
import jin._05_search.SearchActivity;
import jin._06_video._01_item.VideoItem;
import jin._06_video._01_item.VideoItemAdapter;

import common.util.DialogUtils;
import common.util.PrefsUtils;
import common.util.StorageUtils;
import common.source.api.Category;
import common.source.impl.MovieCategory;
import common.source.impl.TvCategory;
import common.source.callback.VideoListCallback;

public class HomeFragment extends Fragment {
    AppCompatActivity hostActivity;
    private RecyclerView recyclerView;
    private VideoItemAdapter videoAdapter;
    private PlaintextAdapter plaintextAdapter;
    private View rootView;
    Category currentTab;
    /**
     * 1-based page of the online list. setupAdapter resets it to 1, load-more raises it and a
     * failed later page lowers it again.
     */
    int page;
    /**
     * "订阅" selects the saved-video list. Any other value is passed to the category as the section
     * to load.
     */
    private String selectedTabName = "";
    /**
     * Menu item ids are indexes into this list, so its order fixes which id stands for which
     * category.
     */
    private List<Category> tabs = Arrays.asList(new MovieCategory(), new TvCategory());

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        hostActivity = (AppCompatActivity) getActivity();
        initView();
        return rootView;
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Each category gets an item whose id is its index in tabs. The download item from the
        // menu resource is inflated after them.
        for (int i = 0; i < tabs.size(); i++)
            menu.add(0, i, 0, tabs.get(i).name());
        inflater.inflate(R.menu.main_actionbar, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The download item is checked first; any other id is taken as an index into tabs.
        if (item.getItemId() == R.id.action_download) {
            hostActivity.startActivity(new Intent(hostActivity, DownloadActivity.class));
        } else {
            currentTab = tabs.get(item.getItemId());
            // Stored so the next time the view is created it opens on this category.
            PrefsUtils.putInt("iMain_id", item.getItemId());
            DialogUtils.showLoading("加载中...");
            Toolbar toolbar = hostActivity.findViewById(R.id.toolbar);
            toolbar.setTitle(currentTab.name());
            setupTabs();
            setupAdapter();
            loadData();
        }
        return true;
    }

    private void initView() {
        int tabPosition = PrefsUtils.getInt("iMain_id", 0);
        // Clamps a stale stored index back to the first category, e.g. 5 when there are only two
        // categories.
        if (tabPosition >= tabs.size()) tabPosition = 0;
        currentTab = tabs.get(tabPosition);
        Toolbar toolbar = hostActivity.findViewById(R.id.toolbar);
        toolbar.setTitle(currentTab.name());
        hostActivity.setSupportActionBar(toolbar);

        FloatingActionButton homeFab = rootView.findViewById(R.id.homeFab);
        homeFab.setOnClickListener(view -> hostActivity.startActivity(new Intent(hostActivity, SearchActivity.class)));
        recyclerView = rootView.findViewById(R.id.fragment_home_recycle_list);
        recyclerView.addOnScrollListener(new FabHideScrollListener(homeFab));
        setupTabs();
        setupAdapter();
        loadData();
    }

    private void setupTabs() {
        // 标签
        TabLayout tabLayout = rootView.findViewById(R.id.fragment_home_tab_layout);
        // Old tabs and listeners are removed before new ones are added. The listener is attached
        // only after every tab is in, so adding the tabs triggers no reload.
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("订阅");
        tabLayout.addTab(tab);
        for (String tabName : currentTab.tabName()) {
            tab = tabLayout.newTab();
            tab.setText(tabName);
            tabLayout.addTab(tab);
        }
        // The "订阅" tab is always added first, so after a rebuild the selected name is "订阅" and the
        // saved-video list is shown.
        if (tabLayout.getTabCount() > 0)
            selectedTabName = Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(0)).getText()).toString();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                selectedTabName = Objects.requireNonNull(tab.getText()).toString();
                DialogUtils.showLoading("加载中...");
                setupAdapter();
                loadData();
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    final void loadData() {
        if (selectedTabName.equals("订阅")) {
            try {
                List<SearchResultItem> sites = new ArrayList<>();
                // Clears the rows on screen before the folders are scanned; the scanned items are
                // added in one step afterward.
                plaintextAdapter.replaceData(sites);
                File[] files = new File(StorageUtils.getDir("/QuateNo/Video/Local")).listFiles();
                if (files != null)
                    for (File file : files) {
                        if (file.isDirectory()) continue;
                        // Directories are skipped. The key is the absolute path, which the click
                        // handler plays directly.
                        sites.add(new SearchResultItem(file.getName() + "[本地]", file.getAbsolutePath()));
                    }
                files = StorageUtils.listFiles(StorageUtils.getDir("/QuateNo/Video/Online"));
                for (File file : files) {
                    // Only ".video" files count. The file's text is the URL, and a file
                    // "news.video" is listed as "news[在线]".
                    if (file.isDirectory() || !file.getAbsolutePath().endsWith(".video")) continue;
                    String url = StorageUtils.readFile(file);
                    sites.add(new SearchResultItem(file.getName().replace(".video", "") + "[在线]", url));
                }
                plaintextAdapter.addData(sites);
            } catch (Exception e) {
                e.printStackTrace();
                DialogUtils.showMessage("错误信息", e.getMessage());
            }
            // page is 1 here: setupAdapter sets it, and this adapter has no load-more listener, so
            // the loading dialog opened by the caller is closed.
            if (page == 1) DialogUtils.dismissLoading();
        } else {
            // A reply for a list that a tab change has since replaced is dropped.
            final VideoItemAdapter adapter = videoAdapter;
            currentTab.main(selectedTabName, page, new VideoListCallback() {
                @Override public void onSuccess(List<VideoItem> list) {
                    if (adapter != videoAdapter) return;
                    // Results are appended, so page 1 fills the list and later pages extend it.
                    videoAdapter.addData(list);
                    videoAdapter.loadMoreComplete();
                    // Only the first page was started with the loading dialog. Later pages come
                    // from load-more, which opens none.
                    if (page == 1) DialogUtils.dismissLoading();
                }

                @Override public void onError(String errorMsg) {
                    if (adapter != videoAdapter) return;
                    videoAdapter.loadMoreFail();
                    if (page == 1) DialogUtils.dismissLoading();
                    // The failed page is asked for again on retry.
                    else page--;
                    DialogUtils.showMessage("错误信息", errorMsg);
                }
            });
        }
    }

    private void setupAdapter() {
        if (selectedTabName.equals("订阅")) {
            // One column for saved videos, three for the online grid.
            recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 1));
            page = 1;
            plaintextAdapter = new PlaintextAdapter(R.layout.item_detail_result_plaintext, null);
            plaintextAdapter.openLoadAnimation(5);
            plaintextAdapter.isFirstOnly(false);
            plaintextAdapter.setOnItemClickListener((adapter, vies, position) -> {
                SearchResultItem clickItem = (SearchResultItem) adapter.getData().get(position);
                // The tag added in loadData decides the action. "[在线]" items open DetailActivity
                // with the stored URL as "detail" and a MovieCategory as "iSearch"; other items
                // play their file path fullscreen.
                if (clickItem.getName().endsWith("[在线]")) {
                    Intent intent = new Intent(hostActivity, DetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("iSearch", new MovieCategory());
                    intent.putExtras(bundle);
                    intent.putExtra("detail", clickItem.getKey());
                    startActivity(intent);
                } else
                    VideoPlayer.startFullscreenDirectly(hostActivity, VideoPlayer.class, clickItem.getKey(), clickItem.getName());
            });
            plaintextAdapter.setOnItemLongClickListener((adapter, vies, position) -> {
                // DeleteVideoCallback is given this fragment, the adapter and the position of the
                // pressed item.
                DialogUtils.showConfirm("警告", "是否删除该视频", "删除", "还是不删了", new DeleteVideoCallback(this, adapter, position));
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
            recyclerView.setAdapter(plaintextAdapter);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 3));
            page = 1;
            videoAdapter = new VideoItemAdapter(R.layout.item_video_item, null);
            videoAdapter.openLoadAnimation(5);
            videoAdapter.isFirstOnly(false);
            videoAdapter.setOnLoadMoreListener(() -> {
                // The page goes up before loading; a failure takes it back, so a retry asks for
                // the same page.
                page++;
                loadData();
            }, recyclerView);
            videoAdapter.setOnItemClickListener((adapter, vies, position) -> {
                DialogUtils.showLoading("加载中...");
                VideoItem item = (VideoItem) adapter.getData().get(position);
                // The detail request for the item's URL goes through the current category, and
                // VideoDetailCallback receives this fragment.
                currentTab.detail(hostActivity, item.getDetailUrl(), new VideoDetailCallback(HomeFragment.this));
            });
            recyclerView.setAdapter(videoAdapter);
        }
    }
}
