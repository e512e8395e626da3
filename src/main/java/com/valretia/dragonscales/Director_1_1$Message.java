package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Describable;

enum Director_1_1$Message implements Describable
{
	W1
	("Welcome to the first chamber. You'll have to "
			+ com.valretia.osiki.data.IkiGame.clickName
			+ " the board to place these DragonScales on 3 contiguous cells. Close this message to see a demonstration."),
	
	W2
	("You don't have to " + com.valretia.osiki.data.IkiGame.clickName + " the DragonScales,"
			+ " place them by simply " + com.valretia.osiki.data.IkiGame.clickName + "ing the board.")
			, W3("This DragonScale can only be placed on a cell adjacent to the last scale you played. Note that cells available to play are highlighted as such:"), W4(
			"For the tutorial's sake, please place the DragonScale on the cell I'm pointing to.")
			, W5("This cell is already occupied by a DragonScale. You can't play on an occupied cell."), W6(
			"Good. After placing 3 DragonScales, you'll receive 3 more scales to keep playing. Close this message to place these new DragonScales.")
			, W7("Place the new DragonScales on the empty cells."), W8(
			"That's not a wise play... Place the DragonScales in order to form combinations of 3 DragonScales having the same color.")
			, W9("That would be a valid play. However, for this tutorial I recommend"
			+ " forming a combination with the blue DragonScales that are currently placed on the board. That way you'll collect"
			+ " the 3 scales you're needing to complete this chamber. Try it.")
			, W10("To win, simply form combinations of 3 or more DragonScales having the same color. Close this message to continue the example.")
			, W11("That's all. Close this message and now prepare to play by yourself.");
	
	public final String text;
	public final String title;
	public final String footer;
	
	@Override
	public final String getLabel()
	{
		return this.text;
	}

	Director_1_1$Message(String text)
	{
		this.text = text;
		this.title = "";
		this.footer = "";
	}
}
