/*
 * Shows one flag button per formable for a chosen nation code and sends the player's pick to the
 * server as a chat command. m_7856_ fills a key-to-name map for the code and turns each entry into
 * a ButtonImage whose texture comes from the key. It also adds a Create button that stays off
 * until a flag is clicked. The flag handler writes selected and selectedDisplay, which Create
 * later reads, so a click must come before Create. m_6305_ draws a scaled title over the widgets.
 */
package net.dorterix.mods.warfront.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.dorterix.mods.warfront.client.gui.widgets.ButtonImage;
import net.dorterix.mods.warfront.client.gui.widgets.ButtonWidget;

@OnlyIn(value = Dist.CLIENT)
public class CountryEmpiresScreen extends Screen {

    /**
     * Nation code, matched case-insensitively against de, uk, cz and at below, and also used as
     * the flag file prefix and the first command argument.
     */
    String nation;
    String display;

    public CountryEmpiresScreen(String nation,String display,String color) {
        super(new TextComponent("Select a formable - "+display));
        this.nation = nation;
        this.display = display;
        this.color = color;
    }

    /**
     * Set only by the flag click handler; the command sends selectedDisplay, not selected.
     */
    String selected = "";
    String selectedDisplay = "";
    String color = "";


    @Override
    protected void m_7856_() {
        List<Map<String,String>> allNations =new ArrayList<Map<String,String>>();
        Map<String,String> row1 = new HashMap<String,String>();
        // same0 is always present and holds the nation's own name, so every code shows at least
        // its own flag; a code matching none of the four checks gets only this one.
        row1.put("same0",display);
        if(nation.equalsIgnoreCase("de")){
            row1.put("first","The Holy Roman Empire of the German People");
            row1.put("second","German Empire");
            row1.put("third","The Third Reich");
            row1.put("prussia","Prussia");
        }
        if(nation.equalsIgnoreCase("uk")){
            row1.put("same1","British Empire");
        }
        if(nation.equalsIgnoreCase("cz")){
            row1.put("same1","Czechoslovakia");
        }
        if(nation.equalsIgnoreCase("at")){
            row1.put("ah","Austria-Hungary");
            row1.put("ae","Austrian Empire");
        }

        allNations.add(row1);

        m_169413_();
        ButtonWidget createBtn = new ButtonWidget(this.f_96543_/2-75,(int)(this.f_96544_ * 0.8888888888888888),150,20,new TextComponent("Create"),(button) -> {
            this.f_96541_.m_91152_(null);
            // Spaces become underscores so the name stays one argument: de, German Empire and aqua
            // give /country actuallyCreate de German_Empire aqua.
            f_96541_.f_91074_.m_108739_("/country actuallyCreate "+this.nation+" "+this.selectedDisplay.replaceAll(" ", "_")+" "+this.color);
        });
        m_142416_(createBtn);
        // f_93623_ is cleared here, and only the flag click handler sets it again.
        createBtn.f_93623_ =false;
        for(Map<String,String> map:allNations){
            // HashMap keeps no insertion order, so flags are laid out in hash order, not in put
            // order. At f_96543_ 480, y starts at 25, x at 50, and each flag moves y by 60.
            int y = (int)(this.f_96543_ * 0.052083333333333336);
            int x = (int)(this.f_96543_ * 0.052083333333333336)*2;
            for(Map.Entry<String,String> entry:map.entrySet()){
                // keys starting with "same" reuse the nation's own flag
                String file =!entry.getKey().isBlank()&&!entry.getKey().startsWith("same")?nation+"_"+entry.getKey():nation;
                // For de, key prussia gives de_prussia.png, while same0 gives de.png.
                ButtonImage img = new ButtonImage(y,x,100,60,0,0,(int)(this.f_96543_ * 0.05555555555555555*0.6)*2,(int)(this.f_96543_ * 0.05555555555555555*0.6)*2*2,new ResourceLocation("wf","textures/gui/flags/"+file+".png"),(int)(this.f_96543_ * 0.052083333333333336)*2,(int)(this.f_96543_ * 0.05555555555555555*0.6)*4*2,(button) -> {
                    // Clears clicked on every ButtonImage first, then marks only this one, so at
                    // most one flag stays chosen at a time.
                    for(Widget w:this.f_169369_){
                        if(w instanceof ButtonImage flag){
                            flag.clicked = false;
                            flag.m_5755_(false);
                        }
                    }
                    ((ButtonImage) button).clicked =true;

                    this.selected = entry.getKey();
                    this.selectedDisplay = entry.getValue();
                    createBtn.f_93623_ = true;
                }, (button, ms, mouseX, mouseY) -> {
                    this.m_96602_(ms, new TextComponent("Click to select "+entry.getValue()),mouseX,mouseY);
                },new TextComponent(entry.getValue()));
                img.m_93674_((int) (this.f_96543_ * 0.052083333333333336)*2);
                img.setHeight((int) (this.f_96543_ * 0.05555555555555555 * 0.6)*2);

                this.m_142416_(img);

                y+= this.f_96543_ * 0.0625*2.0;
            }
        }
    }
    @Override
    public void m_96624_(){
        super.m_96624_();
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        ms.m_85836_();
        // The scale is f_96543_/480: at 960 it is 2, so the title at x 240, y 10 lands at 480, 20
        // on screen.
        float size = (float)(this.f_96543_ * 0.0010416666666666667 * 2.0);
        ms.m_85841_(size, size, size);
        this.m_93215_(ms, this.f_96547_, this.f_96539_, this.f_96543_/2/2, 10, 16777215);
        ms.m_85849_();
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
    }
}
