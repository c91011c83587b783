/*
 * Holds only string constants: event IDs made of number segments joined by underscores, where each
 * ID's parent is the same string with its last segment dropped. So "1_4_1_1" sits under "1_4_1",
 * which sits under "1_4" and then "1". The class has no methods or state. Every field is a
 * compile-time String constant, so the compiler copies its value into each class that references
 * it, and a changed value only reaches those classes when they are recompiled.
 */
package com.android.cheyooh.util;

/**
 * Umeng自定义事件定义：
 * X_X_X_X..  --  编号的层级关系
 * activity.option   - 编号
 * 该activity内有option按钮，例如“导航”
 * activity-page - 编号
 * 该activity进入后的页面内有按钮，例如“投诉”
 *
 */
public class UmengEvents {

    /**
     * 我的话题页面
     */
    public static final String PAGE_MY_THREADS = "MyThreads";

    /**
     * The 0_x IDs are two-segment values with no one-segment parent defined here; they differ only
     * in their last segment, which runs from 1 to 5.
     */
    public static final String CHYUMEvent_0_1 = "0_1";

    public static final String CHYUMEvent_0_2 = "0_2";

    public static final String CHYUMEvent_0_3 = "0_3";

    public static final String CHYUMEvent_0_4 = "0_4";

    public static final String CHYUMEvent_0_5 = "0_5";

    /**
     * 价格
     */
    public static final String CHYUMEvent_1 = "1";

    /**
     * 價格-新車
     */
    public static final String CHYUMEvent_1_1 = "1_1";

    /**
     * 1_1_1 is the only third-level child of 1_1 in this class, and its own children are numbered
     * 1 through 6.
     */
    public static final String CHYUMEvent_1_1_1 = "1_1_1";

    public static final String CHYUMEvent_1_1_1_1 = "1_1_1_1";

    public static final String CHYUMEvent_1_1_1_2 = "1_1_1_2";

    public static final String CHYUMEvent_1_1_1_3 = "1_1_1_3";

    public static final String CHYUMEvent_1_1_1_4 = "1_1_1_4";

    public static final String CHYUMEvent_1_1_1_5 = "1_1_1_5";

    public static final String CHYUMEvent_1_1_1_6 = "1_1_1_6";

    /**
     * 詢價-二手車
     */
    public static final String CHYUMEvent_1_2 = "1_2";

    /**
     * This branch has the same shape as the 1_1 branch, one level deeper. 1_2 leads to 1_2_1, then
     * 1_2_1_1, then six leaves numbered 1 through 6, each five segments long.
     */
    public static final String CHYUMEvent_1_2_1 = "1_2_1";

    public static final String CHYUMEvent_1_2_1_1 = "1_2_1_1";

    public static final String CHYUMEvent_1_2_1_1_1 = "1_2_1_1_1";

    public static final String CHYUMEvent_1_2_1_1_2 = "1_2_1_1_2";

    public static final String CHYUMEvent_1_2_1_1_3 = "1_2_1_1_3";

    public static final String CHYUMEvent_1_2_1_1_4 = "1_2_1_1_4";

    public static final String CHYUMEvent_1_2_1_1_5 = "1_2_1_1_5";

    public static final String CHYUMEvent_1_2_1_1_6 = "1_2_1_1_6";

    /**
     * It still compiles, so existing references keep working, but any use produces a deprecation
     * warning at compile time.
     */
    @Deprecated
    public static final String CHYUMEvent_1_3 = "1_3";

    /**
     * 大車城
     */
    public static final String CHYUMEvent_1_4 = "1_4";

    /**
     * 新車大全頁面
     */
    public static final String CHYUMEvent_1_4_1 = "1_4_1";

    /**
     * The new-car page 1_4_1 has one branch, 1_4_1_1, which holds five leaves numbered 1 through
     * 5.
     */
    public static final String CHYUMEvent_1_4_1_1 = "1_4_1_1";

    public static final String CHYUMEvent_1_4_1_1_1 = "1_4_1_1_1";

    public static final String CHYUMEvent_1_4_1_1_2 = "1_4_1_1_2";

    public static final String CHYUMEvent_1_4_1_1_3 = "1_4_1_1_3";

    public static final String CHYUMEvent_1_4_1_1_4 = "1_4_1_1_4";

    public static final String CHYUMEvent_1_4_1_1_5 = "1_4_1_1_5";


    /**
     * 導購頁面
     */
    public static final String CHYUMEvent_1_4_2 = "1_4_2";

    /**
     * 1_4_2 leads to 1_4_2_1, which has two leaves, 1_4_2_1_1 and 1_4_2_1_2.
     */
    public static final String CHYUMEvent_1_4_2_1 = "1_4_2_1";

    public static final String CHYUMEvent_1_4_2_1_1 = "1_4_2_1_1";

    public static final String CHYUMEvent_1_4_2_1_2 = "1_4_2_1_2";

    /**
     * 分期購車頁面
     */
    public static final String CHYUMEvent_1_4_3 = "1_4_3";

    /**
     * 二手車大全頁面
     */
    public static final String CHYUMEvent_1_4_4 = "1_4_4";

    /**
     * 汽車品牌頁面
     */
    public static final String CHYUMEvent_1_4_5 = "1_4_5";

    /**
     * 核價業務
     */
    public static final String CHYUMEvent_1_4_5_2_1 = "1_4_5_2_1";

    /**
     * These 1_4_5_2_x IDs are five segments long, two levels below the 1_4_5 page, which is their
     * closest ancestor defined here.
     */
    public static final String CHYUMEvent_1_4_5_2_2 = "1_4_5_2_2";

    public static final String CHYUMEvent_1_4_5_2_3 = "1_4_5_2_3";

    public static final String CHYUMEvent_1_4_5_2_4 = "1_4_5_2_4";

    /**
     * 1_4_5_3 is a direct child of 1_4_5 and a sibling of the 1_4_5_2 branch.
     */
    public static final String CHYUMEvent_1_4_5_3 = "1_4_5_3";

    /**
     * 車型查詢頁面
     */
    public static final String CHYUMEvent_1_4_6 = "1_4_6";

    /**
     * This is the single child ID of the 1_4_6 page.
     */
    public static final String CHYUMEvent_1_4_6_1 = "1_4_6_1";

    /**
     * 我詢過的車頁面
     */
    public static final String CHYUMEvent_1_4_7 = "1_4_7";

    /**
     * This is the only child ID defined for the 1_4_7 page.
     */
    public static final String CHYUMEvent_1_4_7_2 = "1_4_7_2";

    /**
     * 銷售熱線頁面
     */
    public static final String CHYUMEvent_1_5 = "1_5";

    /**
     * 1_5_1, the four 1_5_2_x IDs and 1_5_3 all descend from 1_5. The four middle ones nest one
     * level deeper, under 1_5_2.
     */
    public static final String CHYUMEvent_1_5_1 = "1_5_1";

    public static final String CHYUMEvent_1_5_2_1 = "1_5_2_1";

    public static final String CHYUMEvent_1_5_2_2 = "1_5_2_2";

    public static final String CHYUMEvent_1_5_2_3 = "1_5_2_3";

    public static final String CHYUMEvent_1_5_2_4 = "1_5_2_4";

    public static final String CHYUMEvent_1_5_3 = "1_5_3";

    /**
     * 購車券
     */
    public static final String CHYUMEvent_1_6 = "1_6";

    /**
     * This is the single child ID of 1_6.
     */
    public static final String CHYUMEvent_1_6_1 = "1_6_1";

    /**
     * 社區布告欄
     */
    public static final String CHYUMEvent_1_7_1 = "1_7_1";

    /**
     * The 1_7_1 branch has eight direct children, 1_7_1_1 through 1_7_1_8. Children 6, 7 and 8
     * have further levels below them.
     */
    public static final String CHYUMEvent_1_7_1_1 = "1_7_1_1";

    public static final String CHYUMEvent_1_7_1_2 = "1_7_1_2";

    public static final String CHYUMEvent_1_7_1_3 = "1_7_1_3";

    public static final String CHYUMEvent_1_7_1_4 = "1_7_1_4";

    public static final String CHYUMEvent_1_7_1_5 = "1_7_1_5";

    public static final String CHYUMEvent_1_7_1_6 = "1_7_1_6";

    public static final String CHYUMEvent_1_7_1_6_1 = "1_7_1_6_1";

    /**
     * Each 1_7_1_6_2_x ID is six segments long. They sit under 1_7_1_6_2, which in turn sits under
     * 1_7_1_6, whose other children are 1_7_1_6_1 and 1_7_1_6_3.
     */
    public static final String CHYUMEvent_1_7_1_6_2_1 = "1_7_1_6_2_1";

    public static final String CHYUMEvent_1_7_1_6_2_2 = "1_7_1_6_2_2";

    public static final String CHYUMEvent_1_7_1_6_2_3 = "1_7_1_6_2_3";

    public static final String CHYUMEvent_1_7_1_6_2_4 = "1_7_1_6_2_4";

    public static final String CHYUMEvent_1_7_1_6_3 = "1_7_1_6_3";

    public static final String CHYUMEvent_1_7_1_7 = "1_7_1_7";

    public static final String CHYUMEvent_1_7_1_7_1 = "1_7_1_7_1";

    /**
     * The five six-segment IDs 1_7_1_7_1_1 through 1_7_1_7_1_5 hang from 1_7_1_7_1.
     */
    public static final String CHYUMEvent_1_7_1_7_1_1 = "1_7_1_7_1_1";

    public static final String CHYUMEvent_1_7_1_7_1_2 = "1_7_1_7_1_2";

    public static final String CHYUMEvent_1_7_1_7_1_3 = "1_7_1_7_1_3";

    public static final String CHYUMEvent_1_7_1_7_1_4 = "1_7_1_7_1_4";

    public static final String CHYUMEvent_1_7_1_7_1_5 = "1_7_1_7_1_5";

    public static final String CHYUMEvent_1_7_1_8 = "1_7_1_8";

    /**
     * 1_7_1_8 goes down through 1_7_1_8_1 to two six-segment leaves.
     */
    public static final String CHYUMEvent_1_7_1_8_1 = "1_7_1_8_1";

    public static final String CHYUMEvent_1_7_1_8_1_1 = "1_7_1_8_1_1";

    public static final String CHYUMEvent_1_7_1_8_1_2 = "1_7_1_8_1_2";

    /**
     * 保险推荐
     */
    public static final String CHYUMEvent_1_7_2 = "1_7_2";

    /**
     * Under 1_7_2, the 1_7_2_1 branch has five leaves numbered 1 through 5.
     */
    public static final String CHYUMEvent_1_7_2_1 = "1_7_2_1";

    public static final String CHYUMEvent_1_7_2_1_1 = "1_7_2_1_1";

    public static final String CHYUMEvent_1_7_2_1_2 = "1_7_2_1_2";

    public static final String CHYUMEvent_1_7_2_1_3 = "1_7_2_1_3";

    public static final String CHYUMEvent_1_7_2_1_4 = "1_7_2_1_4";

    public static final String CHYUMEvent_1_7_2_1_5 = "1_7_2_1_5";

    /**
     * The 1_7_2_4_x leaves form a sibling branch of 1_7_2_1, and 1_7_2_5 is a further direct child
     * of 1_7_2.
     */
    public static final String CHYUMEvent_1_7_2_4_1 = "1_7_2_4_1";

    public static final String CHYUMEvent_1_7_2_4_2 = "1_7_2_4_2";

    public static final String CHYUMEvent_1_7_2_4_3 = "1_7_2_4_3";

    public static final String CHYUMEvent_1_7_2_4_4 = "1_7_2_4_4";

    public static final String CHYUMEvent_1_7_2_5 = "1_7_2_5";

    /**
     * 重阳-趣味年审
     */
    public static final String CHYUMEvent_1_7_3 = "1_7_3";

    /**
     * 社区身份証
     */
    public static final String CHYUMEvent_1_7_5 = "1_7_5";

    /**
     * 批量找车
     */
    public static final String CHYUMEvent_1_8 = "1_8";

    /**
     * This is the single child ID of 1_8.
     */
    public static final String CHYUMEvent_1_8_1 = "1_8_1";

    /**
     * 车险
     */
    public static final String CHYUMEvent_1_9 = "1_9";

    /**
     * In the 1_9 branch, 1_9_2 has children 1_9_2_1 through 1_9_2_5. Of these, 1_9_2_3 has its own
     * children 1_9_2_3_1 through 1_9_2_3_4, and 1_9_2_3_1 goes one level deeper to two six-segment
     * IDs.
     */
    public static final String CHYUMEvent_1_9_1 = "1_9_1";

    public static final String CHYUMEvent_1_9_2 = "1_9_2";

    public static final String CHYUMEvent_1_9_2_1 = "1_9_2_1";

    public static final String CHYUMEvent_1_9_2_2 = "1_9_2_2";

    public static final String CHYUMEvent_1_9_2_3 = "1_9_2_3";

    public static final String CHYUMEvent_1_9_2_3_1 = "1_9_2_3_1";

    public static final String CHYUMEvent_1_9_2_3_1_1 = "1_9_2_3_1_1";

    public static final String CHYUMEvent_1_9_2_3_1_2 = "1_9_2_3_1_2";

    public static final String CHYUMEvent_1_9_2_3_2 = "1_9_2_3_2";

    public static final String CHYUMEvent_1_9_2_3_3 = "1_9_2_3_3";

    public static final String CHYUMEvent_1_9_2_3_4 = "1_9_2_3_4";

    public static final String CHYUMEvent_1_9_2_4 = "1_9_2_4";

    public static final String CHYUMEvent_1_9_2_5 = "1_9_2_5";

    /**
     * 1_9_3 and 1_9_4 are direct children of 1_9, siblings of 1_9_1 and 1_9_2.
     */
    public static final String CHYUMEvent_1_9_3 = "1_9_3";

    public static final String CHYUMEvent_1_9_4 = "1_9_4";

    /**
     * Segments are whole numbers, not characters. "1_10" and "1_11" are siblings of "1_1", not its
     * children, even though both strings begin with "1_1". So a parent is found by dropping the
     * last underscore-separated segment, not by matching a string prefix.
     */
    public static final String CHYUMEvent_1_10 = "1_10";

    public static final String CHYUMEvent_1_11 = "1_11";

    /**
     * 分享与激活
     */
    public static final String CHYUMEvent_2 = "2";

    /**
     * 2_0 numbers from zero, while every other group's children here start at 1.
     */
    public static final String CHYUMEvent_2_0 = "2_0";

    public static final String CHYUMEvent_2_1 = "2_1";

    /**
     * 2_1_1 and 2_2_1 are the single children of 2_1 and 2_2.
     */
    public static final String CHYUMEvent_2_1_1 = "2_1_1";

    public static final String CHYUMEvent_2_2 = "2_2";

    public static final String CHYUMEvent_2_2_1 = "2_2_1";

    /**
     * 导航
     */
    public static final String CHYUMEvent_2_3 = "2_3";

    /**
     * 首页
     */
    public static final String CHYUMEvent_2_3_1 = "2_3_1";

    /**
     * This is the single child ID of 2_3_1.
     */
    public static final String CHYUMEvent_2_3_1_1 = "2_3_1_1";

    /**
     * 资讯中心
     */
    public static final String CHYUMEvent_2_3_2 = "2_3_2";

    /**
     * This is the single child ID of 2_3_2.
     */
    public static final String CHYUMEvent_2_3_2_1 = "2_3_2_1";

    /**
     * 发现
     */
    public static final String CHYUMEvent_2_3_3 = "2_3_3";

    /**
     * Under 2_3_3, the children 2_3_3_10 and 2_3_3_11 are siblings of 2_3_3_1, by the same
     * whole-segment rule that applies to 1_10. Several of these children have exactly one child of
     * their own, numbered 1.
     */
    public static final String CHYUMEvent_2_3_3_1 = "2_3_3_1";

    public static final String CHYUMEvent_2_3_3_3 = "2_3_3_3";

    public static final String CHYUMEvent_2_3_3_3_1 = "2_3_3_3_1";

    public static final String CHYUMEvent_2_3_3_4 = "2_3_3_4";

    public static final String CHYUMEvent_2_3_3_5 = "2_3_3_5";

    public static final String CHYUMEvent_2_3_3_8 = "2_3_3_8";

    public static final String CHYUMEvent_2_3_3_8_1 = "2_3_3_8_1";

    public static final String CHYUMEvent_2_3_3_9 = "2_3_3_9";

    public static final String CHYUMEvent_2_3_3_9_1 = "2_3_3_9_1";

    /**
     * 2_3_3_10 is a four-segment child of 2_3_3, and 2_3_3_10_1 is its only child.
     */
    public static final String CHYUMEvent_2_3_3_10 = "2_3_3_10";

    public static final String CHYUMEvent_2_3_3_10_1 = "2_3_3_10_1";

    public static final String CHYUMEvent_2_3_3_11 = "2_3_3_11";

    public static final String CHYUMEvent_2_3_3_11_1 = "2_3_3_11_1";

    /**
     * wifi
     */
    public static final String CHYUMEvent_2_3_4 = "2_3_4";

    /**
     * This is the single child ID of 2_3_4.
     */
    public static final String CHYUMEvent_2_3_4_1 = "2_3_4_1";

    /**
     * 流量
     */
    public static final String CHYUMEvent_2_3_5 = "2_3_5";

    /**
     * This is the single child ID of 2_3_5.
     */
    public static final String CHYUMEvent_2_3_5_1 = "2_3_5_1";

    /**
     * 纠错
     */
    public static final String CHYUMEvent_2_3_6 = "2_3_6";

    /**
     * This is the single child ID of 2_3_6.
     */
    public static final String CHYUMEvent_2_3_6_1 = "2_3_6_1";

    /**
     * 收藏夹
     */
    public static final String CHYUMEvent_2_3_7 = "2_3_7";

    /**
     * This is the single child of 2_3_7, one level above the six-segment ID that follows.
     */
    public static final String CHYUMEvent_2_3_7_1 = "2_3_7_1";

    /**
     * This six-segment ID sits two levels below 2_3_7_1, its closest ancestor defined here.
     */
    public static final String CHYUMEvent_2_3_7_1_1_1 = "2_3_7_1_1_1";
    /**
     * 社区
     */
    public static final String CHYUMEvent_3 = "3";

    /**
     * 3_1 is the parent of both the "发现" and "导航" sub-pages. Those same labels also mark 2_3_3 and
     * 2_3 in group 2, so only the ID string tells the two apart.
     */
    public static final String CHYUMEvent_3_1 = "3_1";

    /**
     * 发现
     */
    public static final String CHYUMEvent_3_1_1 = "3_1_1";

    public static final String CHYUMEvent_3_1_1_1 = "3_1_1_1";

    /**
     * 导航
     */
    public static final String CHYUMEvent_3_1_2 = "3_1_2";

    public static final String CHYUMEvent_3_1_2_1 = "3_1_2_1";

    public static final String CHYUMEvent_3_1_2_2 = "3_1_2_2";

    public static final String CHYUMEvent_3_1_2_3 = "3_1_2_3";

    /**
     * 3_1_2_3_1 is the single child of 3_1_2_3, four levels below group 3.
     */
    public static final String CHYUMEvent_3_1_2_3_1 = "3_1_2_3_1";

    /**
     * 3_2 through 3_6 are further children of group 3; 3_2, 3_3 and 3_5 each have one child
     * numbered 1.
     */
    public static final String CHYUMEvent_3_2 = "3_2";

    public static final String CHYUMEvent_3_2_1 = "3_2_1";

    public static final String CHYUMEvent_3_3 = "3_3";

    public static final String CHYUMEvent_3_3_1 = "3_3_1";

    public static final String CHYUMEvent_3_3_1_1 = "3_3_1_1";

    public static final String CHYUMEvent_3_4 = "3_4";

    public static final String CHYUMEvent_3_5 = "3_5";

    public static final String CHYUMEvent_3_5_1 = "3_5_1";

    /**
     * 3_6 holds three branches, 3_6_1, 3_6_2 and 3_6_3, each with its own numbered children.
     */
    public static final String CHYUMEvent_3_6 = "3_6";

    public static final String CHYUMEvent_3_6_1 = "3_6_1";

    public static final String CHYUMEvent_3_6_1_1 = "3_6_1_1";

    public static final String CHYUMEvent_3_6_1_2 = "3_6_1_2";

    public static final String CHYUMEvent_3_6_1_3 = "3_6_1_3";

    public static final String CHYUMEvent_3_6_2 = "3_6_2";

    public static final String CHYUMEvent_3_6_2_1 = "3_6_2_1";

    public static final String CHYUMEvent_3_6_2_2 = "3_6_2_2";

    public static final String CHYUMEvent_3_6_2_3 = "3_6_2_3";

    public static final String CHYUMEvent_3_6_3 = "3_6_3";

    /**
     * 3_6_3_1 has one child, 3_6_3_1_1, and 3_6_3_2 is its sibling.
     */
    public static final String CHYUMEvent_3_6_3_1 = "3_6_3_1";

    public static final String CHYUMEvent_3_6_3_1_1 = "3_6_3_1_1";

    public static final String CHYUMEvent_3_6_3_2 = "3_6_3_2";
    /**
     * 我
     */
    public static final String CHYUMEvent_4 = "4";

    /**
     * 4_1_x and 4_2_x IDs have the one-segment "4" as their closest ancestor defined in this
     * class.
     */
    public static final String CHYUMEvent_4_1_1 = "4_1_1";

    public static final String CHYUMEvent_4_1_1_1 = "4_1_1_1";

    public static final String CHYUMEvent_4_1_1_1_1 = "4_1_1_1_1";

    public static final String CHYUMEvent_4_1_1_2 = "4_1_1_2";

    public static final String CHYUMEvent_4_1_1_2_1 = "4_1_1_2_1";

    /**
     * 4_1_1_2_1_1 is six segments long, the deepest ID under 4_1.
     */
    public static final String CHYUMEvent_4_1_1_2_1_1 = "4_1_1_2_1_1";

    public static final String CHYUMEvent_4_1_2 = "4_1_2";

    public static final String CHYUMEvent_4_1_2_1 = "4_1_2_1";

    public static final String CHYUMEvent_4_1_2_1_1 = "4_1_2_1_1";

    public static final String CHYUMEvent_4_2_1 = "4_2_1";

    /**
     * 4_2_1_1 has four leaves numbered 1 through 4.
     */
    public static final String CHYUMEvent_4_2_1_1 = "4_2_1_1";

    public static final String CHYUMEvent_4_2_1_1_1 = "4_2_1_1_1";

    public static final String CHYUMEvent_4_2_1_1_2 = "4_2_1_1_2";

    public static final String CHYUMEvent_4_2_1_1_3 = "4_2_1_1_3";

    public static final String CHYUMEvent_4_2_1_1_4 = "4_2_1_1_4";

    public static final String CHYUMEvent_4_2_2 = "4_2_2";

    public static final String CHYUMEvent_4_2_2_1 = "4_2_2_1";

    public static final String CHYUMEvent_4_2_3 = "4_2_3";

    public static final String CHYUMEvent_4_2_3_1 = "4_2_3_1";

    public static final String CHYUMEvent_4_2_3_1_1 = "4_2_3_1_1";

    public static final String CHYUMEvent_4_2_4 = "4_2_4";

    public static final String CHYUMEvent_4_2_4_1 = "4_2_4_1";

    /**
     * 车型馆
     */
    public static final String CHYUMEvent_4_2_5 = "4_2_5";

    /**
     * The 4_2_5 branch is the deepest in the class. Its children 4_2_5_2 and 4_2_5_3 each fan out
     * further.
     */
    public static final String CHYUMEvent_4_2_5_1 = "4_2_5_1";

    public static final String CHYUMEvent_4_2_5_2 = "4_2_5_2";

    public static final String CHYUMEvent_4_2_5_2_1 = "4_2_5_2_1";

    public static final String CHYUMEvent_4_2_5_2_2 = "4_2_5_2_2";

    public static final String CHYUMEvent_4_2_5_2_2_1 = "4_2_5_2_2_1";

    public static final String CHYUMEvent_4_2_5_2_3 = "4_2_5_2_3";

    public static final String CHYUMEvent_4_2_5_2_3_1 = "4_2_5_2_3_1";

    public static final String CHYUMEvent_4_2_5_2_4 = "4_2_5_2_4";

    public static final String CHYUMEvent_4_2_5_2_5 = "4_2_5_2_5";

    public static final String CHYUMEvent_4_2_5_3 = "4_2_5_3";

    public static final String CHYUMEvent_4_2_5_3_1 = "4_2_5_3_1";

    public static final String CHYUMEvent_4_2_5_3_2 = "4_2_5_3_2";

    public static final String CHYUMEvent_4_2_5_3_2_1 = "4_2_5_3_2_1";

    public static final String CHYUMEvent_4_2_5_3_3 = "4_2_5_3_3";

    public static final String CHYUMEvent_4_2_5_3_3_1 = "4_2_5_3_3_1";

    public static final String CHYUMEvent_4_2_5_3_4 = "4_2_5_3_4";

    /**
     * 4_2_5_3_4 has five children, 4_2_5_3_4_1 through 4_2_5_3_4_5.
     */
    public static final String CHYUMEvent_4_2_5_3_4_1 = "4_2_5_3_4_1";

    public static final String CHYUMEvent_4_2_5_3_4_2 = "4_2_5_3_4_2";

    public static final String CHYUMEvent_4_2_5_3_4_3 = "4_2_5_3_4_3";

    public static final String CHYUMEvent_4_2_5_3_4_4 = "4_2_5_3_4_4";

    public static final String CHYUMEvent_4_2_5_3_4_5 = "4_2_5_3_4_5";

    /**
     * This is the only seven-segment ID in this class, the child of 4_2_5_3_4_5.
     */
    public static final String CHYUMEvent_4_2_5_3_4_5_1 = "4_2_5_3_4_5_1";

    /**
     * 优惠卡券
     */
    public static final String CHYUMEvent_4_2_6 = "4_2_6";

    /**
     * 驾考
     */
    public static final String CHYUMEvent_4_2_6_1 = "4_2_6_1";

    /**
     * The children of 4_2_6 run from 4_2_6_1 to 4_2_6_7. Numbers 2, 3, 4 and 5 have their own
     * children.
     */
    public static final String CHYUMEvent_4_2_6_2 = "4_2_6_2";

    public static final String CHYUMEvent_4_2_6_2_1 = "4_2_6_2_1";

    public static final String CHYUMEvent_4_2_6_2_2 = "4_2_6_2_2";

    /**
     * 产品百科
     */
    public static final String CHYUMEvent_4_2_6_3 = "4_2_6_3";

    public static final String CHYUMEvent_4_2_6_3_1 = "4_2_6_3_1";

    public static final String CHYUMEvent_4_2_6_3_2 = "4_2_6_3_2";

    public static final String CHYUMEvent_4_2_6_3_3 = "4_2_6_3_3";

    public static final String CHYUMEvent_4_2_6_4 = "4_2_6_4";

    public static final String CHYUMEvent_4_2_6_4_1 = "4_2_6_4_1";

    public static final String CHYUMEvent_4_2_6_4_2 = "4_2_6_4_2";

    public static final String CHYUMEvent_4_2_6_4_3 = "4_2_6_4_3";

    public static final String CHYUMEvent_4_2_6_5 = "4_2_6_5";

    /**
     * 4_2_6_5_1 has six six-segment children, numbered 1 through 6.
     */
    public static final String CHYUMEvent_4_2_6_5_1 = "4_2_6_5_1";

    public static final String CHYUMEvent_4_2_6_5_1_1 = "4_2_6_5_1_1";

    public static final String CHYUMEvent_4_2_6_5_1_2 = "4_2_6_5_1_2";

    public static final String CHYUMEvent_4_2_6_5_1_3 = "4_2_6_5_1_3";

    public static final String CHYUMEvent_4_2_6_5_1_4 = "4_2_6_5_1_4";

    public static final String CHYUMEvent_4_2_6_5_1_5 = "4_2_6_5_1_5";

    public static final String CHYUMEvent_4_2_6_5_1_6 = "4_2_6_5_1_6";

    public static final String CHYUMEvent_4_2_6_6 = "4_2_6_6";

    public static final String CHYUMEvent_4_2_6_7 = "4_2_6_7";

    /**
     * The children of 4_3 run from 4_3_1 to 4_3_7. 4_3_3 and 4_3_6 each have one child, and the
     * 4_3_2_x IDs sit one level deeper.
     */
    public static final String CHYUMEvent_4_3 = "4_3";

    public static final String CHYUMEvent_4_3_1 = "4_3_1";

    public static final String CHYUMEvent_4_3_2_1 = "4_3_2_1";

    public static final String CHYUMEvent_4_3_2_2 = "4_3_2_2";

    public static final String CHYUMEvent_4_3_3 = "4_3_3";

    public static final String CHYUMEvent_4_3_3_1 = "4_3_3_1";

    public static final String CHYUMEvent_4_3_4 = "4_3_4";

    public static final String CHYUMEvent_4_3_5 = "4_3_5";

    public static final String CHYUMEvent_4_3_6 = "4_3_6";

    public static final String CHYUMEvent_4_3_6_1 = "4_3_6_1";

    /**
     * This is the last ID of group 4.
     */
    public static final String CHYUMEvent_4_3_7 = "4_3_7";

}
