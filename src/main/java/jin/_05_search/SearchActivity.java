/*
 * Searches one source at a time and shows the results in a single-column list. setupTabs adds one
 * tab per open source and keeps the chosen tab's name in sourceName. The search view built in
 * onCreateOptionsMenu writes the typed text into query and loads suggestions as the text changes.
 * search runs the source that matches sourceName and fills the list from its callback, and tapping
 * a result asks that same source for details. The settings screen reads the same static
 * searchSources list to build its switches.
 */
package jin._05_search;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import com.quateno.video.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.quateno.video.base.BaseActivity;
import jin._00_love.base.ErrorMessages;
import jin._00_love.item.PlaintextAdapter;
import jin._00_love.item.SearchResultItem;
import jin._05_search.callback.SearchCallback;
import jin._05_search.source.SearchSource;
import jin._05_search.suggest.SearchSuggestions;
import jin._05_search.source.NinthSearchSource;
import jin._05_search.source.FifthSearchSource;
import jin._05_search.source.SixthSearchSource;
import jin._05_search.source.SeventhSearchSource;
import jin._05_search.source.ThirdSearchSource;
import jin._05_search.source.FourthSearchSource;
import jin._05_search.source.EighthSearchSource;

import common.util.DialogUtils;
import common.util.ToastUtils;
import common.search.source.FirstSearchSource;
import common.search.source.SecondSearchSource;

public class SearchActivity extends BaseActivity {
    SearchView searchView;
    private RecyclerView resultList;
    private String query = "";
    private String sourceName = "";

    /**
     * Static and shared with the settings screen, which adds one switch per entry keyed by name().
     * The order here sets the tab order. search finds a source only by its name, so names are what
     * tie tabs, settings and sources together.
     */
    public static List<SearchSource> searchSources = Arrays.asList(new FirstSearchSource(),
            new SecondSearchSource(),
            new ThirdSearchSource(), new FourthSearchSource(),
            new FifthSearchSource(), new SixthSearchSource(), new SeventhSearchSource(), new EighthSearchSource(), new NinthSearchSource());

    /**
     * A source gets a tab only if isOpen() is true when this runs. The check happens once, during
     * onCreate.
     */
    private void setupTabs() {
        TabLayout tabLayout = findViewById(R.id.tl_source);
        for (int i = 0; i < searchSources.size(); i++) {
            if (searchSources.get(i).isOpen()) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(searchSources.get(i).name());
                tabLayout.addTab(tab);
            }
        }
        // 获取默认源名称
        if (tabLayout.getTabCount() > 0) {
            // The first open source becomes the default, so a search can run before any tab is
            // tapped; with no open sources sourceName stays empty and search refuses to run.
            sourceName = Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(0)).getText()).toString();
        }
        // 注册切换监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text is the source name, so it doubles as the lookup key in search.
                sourceName = Objects.requireNonNull(tab.getText()).toString();
                // Reads the live query so that switching tabs reruns the current text against the
                // new source. If the box is empty, nothing runs.
                query = searchView.getQuery().toString();
                if (!query.equals("")) search();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Runs each open source whose name equals sourceName with the current query. Normally that is
     * one source, but if several sources share the name, each of them runs.
     */
    private void search() {
        if (query.equals("") || sourceName.equals("")) {
            ToastUtils.show("搜索内容为空或没有搜索源");
            return;
        }
        for (SearchSource source : searchSources) {
            if (!source.name().equals(sourceName)) continue;
            if (!source.isOpen()) continue;
            // Shown only for a source that runs, so a tab whose source was closed since leaves no
            // dialog behind.
            DialogUtils.showLoading("加载中...");
            // 先搜索列表
            source.search(this, query, new SearchCallback() {
                @Override
                public void onSuccess(List<SearchResultItem> list) {
                    // 初始化RecyclerView
                    BaseQuickAdapter adapter = new PlaintextAdapter(R.layout.item_image, list);
                    adapter.openLoadAnimation(5);
                    // With isFirstOnly(false), the load animation plays every time a row is bound,
                    // not only the first time.
                    adapter.isFirstOnly(false);
                    adapter.setOnItemClickListener((adapter1, view, i) -> {
                        DialogUtils.showLoading("加载中...");
                        // 加载详细信息
                        source.detail(SearchActivity.this, list.get(i).getKey(), new ItemDetailCallback(SearchActivity.this, source));
                    });
                    resultList.setAdapter(adapter);
                    DialogUtils.dismissLoading();
                }

                @Override
                public void onError() {
                    // The loading dialog is dismissed before the error dialog opens, so the
                    // spinner does not stay on screen over the error.
                    DialogUtils.dismissLoading();
                    DialogUtils.showDialog("出错", ErrorMessages.ERROR);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载页面
        setContentView(R.layout.activity_search);

        setupToolbar();
        // 初始化搜索结果显示列表
        resultList = findViewById(R.id.rv_search_result);
        // A grid with a span count of 1 lays the results out as a single column.
        resultList.setLayoutManager(new GridLayoutManager(this, 1));
        resultList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        setupTabs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 获取搜索框
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setIconifiedByDefault(true);
        searchView.setSubmitButtonEnabled(true);
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setIconified(true);
        searchView.setFocusable(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("请输入关键字");
        SearchView.SearchAutoComplete autoComplete =
                searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        autoComplete.setHintTextColor(ContextCompat.getColor(this, R.color.grey2));
        autoComplete.setTextColor(ContextCompat.getColor(this, R.color.black));
        // 设置搜索建议点击监听
        autoComplete.setOnItemClickListener((parent, view, position, id) -> {
            String key = parent.getItemAtPosition(position).toString();
            searchView.clearFocus();
            // query is set before setText so that the text-change listener below sees equal text
            // and returns early. Without this, it would load suggestions again for the word just
            // chosen.
            query = key;
            autoComplete.setText(key);
            // 提交搜索
            search();
        });
        // 设置查询文字监听
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // One adapter is reused for every suggestion load; it is cleared and refilled each
            // time.
            private ArrayAdapter<String> suggestAdapter = new ArrayAdapter<String>(
                    SearchActivity.this,
                    android.R.layout.simple_dropdown_item_1line,
                    new ArrayList<String>());

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                // The parameter shadows the field, so the outer field is named explicitly.
                SearchActivity.this.query = query;
                search();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // 查询建议
                // 防止重复查询
                if (query.equals(newText)) return false;
                // Typing also updates query, so a later tab switch or submit uses the latest text.
                // Empty text skips the load and leaves the previous suggestions in place.
                query = newText;
                if (!TextUtils.isEmpty(newText)) {
                    SearchSuggestions.load(SearchActivity.this, newText, suggest -> {
                        // 更新建议
                        suggestAdapter.clear();
                        suggestAdapter.addAll(suggest);
                        autoComplete.setAdapter(suggestAdapter);
                    });
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 进入源设置
        startActivity(new Intent(this, SearchSourceActivity.class));
        return super.onOptionsItemSelected(item);
    }

    public void setupToolbar() {
        // 设置标题
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("资源搜索");

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_back);
            // Tints the back icon black; SRC_ATOP keeps the icon's shape and replaces only its
            // colour.
            drawable.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // 设置返回监听
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
