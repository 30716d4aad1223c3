package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

/**
 * Clears exitPending on the MainCategory it holds each time it runs.
 */
class MainCategoryFlagResetTask implements Runnable{

	final MainCategory mainCategory;
	
	MainCategoryFlagResetTask(MainCategory mainCategory)
	{
		this.mainCategory = mainCategory;
	}
	
	@Override
	public void run() {
		
		mainCategory.exitPending = false;
		
	}//end of run method
	
}// end of a class
