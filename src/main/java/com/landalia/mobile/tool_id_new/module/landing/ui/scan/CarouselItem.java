package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

/**
 * Holds one instruction page's image resource, tool type label and instruction text. The fields
 * are set once in the constructor and only read afterwards.
 */
public class CarouselItem {

  /**
   * Boxed Integer. InstructionsPagerAdapter unboxes it into setImageResource, so a null here would
   * fail there.
   */
  private Integer imageResId;
  private String toolType;
  private String instruction;

  public CarouselItem(Integer imageResId, String toolType, String instruction) {
    this.imageResId = imageResId;
    this.toolType = toolType;
    this.instruction = instruction;
  }

  public Integer getImageResId() {
    return imageResId;
  }

  public String getToolType() {
    return toolType;
  }

  public String getInstruction() {
    return instruction;
  }
}
