/*
 * Holds two int tables indexed by CommentTab ordinal, both built once in the static initializer,
 * so a switch can turn a tab into a small case number. TRENDING maps to 1 and NEW maps to 2. Any
 * other constant the enum may have keeps the array default of 0.
 */
package com.tortefen.android.feature.article.comment.mvrx;

/** Ordinal lookup tables for switches over {@link ArticleCommentTabsFragment.CommentTab}. */
public final class CommentTabsSwitchMap {
   public static final int[] $SwitchMap$com$tortefen$android$feature$article$comment$mvrx$ArticleCommentTabsFragment$CommentTab = new int[ArticleCommentTabsFragment.CommentTab.values().length];
   /**
    * The static block fills this table with the same two entries as the first one, so both tables
    * give identical results.
    */
   public static final int[] $SwitchMap$com$tortefen$android$feature$article$comment$mvrx$ArticleCommentTabsFragment$CommentTab$;

   static {
      ArticleCommentTabsFragment.CommentTab trending = ArticleCommentTabsFragment.CommentTab.TRENDING;
      $SwitchMap$com$tortefen$android$feature$article$comment$mvrx$ArticleCommentTabsFragment$CommentTab[trending.ordinal()] = 1;
      ArticleCommentTabsFragment.CommentTab newTab = ArticleCommentTabsFragment.CommentTab.NEW;
      $SwitchMap$com$tortefen$android$feature$article$comment$mvrx$ArticleCommentTabsFragment$CommentTab[newTab.ordinal()] = 2;
      $SwitchMap$com$tortefen$android$feature$article$comment$mvrx$ArticleCommentTabsFragment$CommentTab$ = new int[ArticleCommentTabsFragment.CommentTab.values().length];
      $SwitchMap$com$tortefen$android$feature$article$comment$mvrx$ArticleCommentTabsFragment$CommentTab$[trending.ordinal()] = 1;
      $SwitchMap$com$tortefen$android$feature$article$comment$mvrx$ArticleCommentTabsFragment$CommentTab$[newTab.ordinal()] = 2;
   }
}
