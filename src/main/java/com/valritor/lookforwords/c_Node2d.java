/*
 * A scene graph node holding position, size, anchor, angle, colour, alpha, visibility and z order,
 * with children kept sorted by z and a list of running actions. Changes to the tree, to visibility
 * and running actions set bb_director.g_invalidated. p_update steps the actions and then recurses
 * into the children. p_draw pushes the same steps p_transform builds, so children draw in this
 * node's local space. p_containsPoint inverts the chain of those transforms up to the screen to
 * hit-test touches.
 */
package com.valritor.lookforwords;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * A box in its parent's space: its anchor point sits at its position, and its local space runs
 * from (0,0) at the top left to (width,height). Children are drawn after their parent, by z order.
 */
class c_Node2d{
	c_Node2d m_parent=null;
	c_Scene m__scene=null;
	c_ArrayList6 m_children=(new c_ArrayList6()).m_ArrayList_new();
	java.util.ArrayList<c_Action> m__actions=new java.util.ArrayList<c_Action>();
	float m__x=0.0f;
	float m__y=0.0f;
	float m__width=0.0f;
	float m__height=0.0f;
	float m__anchorX=0.5f;
	float m__anchorY=0.5f;
	float m__angle=0.0f;
	float m__alpha=1.0f;
	int[] m__color=new int[]{255,255,255};
	boolean m__visible=true;
	int m__zOrder=0;
	public final c_Node2d m_Node2d_new(){
		return this;
	}
	public final float p_x(){
		return m__x;
	}
	public final float p_y(){
		return m__y;
	}
	public final float p_width(){
		return m__width;
	}
	public final float p_height(){
		return m__height;
	}
	public final float p_anchorX(){
		return m__anchorX;
	}
	public final float p_anchorY(){
		return m__anchorY;
	}
	/**
	 * Edges come from the anchor: with x 100, width 40 and anchor 0.5, left is 80 and right is
	 * 120.
	 */
	public final float p_left(){
		return m__x-m__anchorX*m__width;
	}
	public final float p_top(){
		return m__y-m__anchorY*m__height;
	}
	public final float p_right(){
		return p_left()+m__width;
	}
	public final float p_bottom(){
		return p_top()+m__height;
	}
	public final float p_centerX(){
		return p_left()+m__width*0.5f;
	}
	public final float p_centerY(){
		return p_top()+m__height*0.5f;
	}
	public void p_setPosition(float t_x,float t_y){
		m__x=t_x;
		m__y=t_y;
	}
	public final void p_setAnchorPoint(float t_ax,float t_ay){
		m__anchorX=t_ax;
		m__anchorY=t_ay;
	}
	public final void p_setAngle(float t_angle){
		m__angle=t_angle;
	}
	/**
	 * With t_resizeChildren the children are resized by the same ratios, and with t_moveChildren
	 * their positions are scaled too, so the whole subtree grows or shrinks as one.
	 */
	public void p_setSize(float t_w,float t_h,boolean t_resizeChildren,boolean t_moveChildren){
		// The ratios come from the old size, and an old size of 0 gives ratio 1 so children are
		// left as they are. Going from 100 to 200 wide doubles each child's width and, when moved,
		// its x.
		float t_sx=m__width!=0.0f ? t_w/m__width : 1.0f;
		float t_sy=m__height!=0.0f ? t_h/m__height : 1.0f;
		m__width=t_w;
		m__height=t_h;
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			c_Node2d t_child=m_children.p_Get2(t_i);
			if(t_resizeChildren){
				// Children are always resized with both flags on, whatever was passed, so
				// grandchildren follow as well.
				t_child.p_setSize(t_child.m__width*t_sx,t_child.m__height*t_sy,true,true);
			}
			if(t_moveChildren){
				t_child.m__x*=t_sx;
				t_child.m__y*=t_sy;
			}
		}
	}
	public final void p_resizeBy2(float t_factor,boolean t_resizeChildren,boolean t_moveChildren){
		p_setSize(m__width*t_factor,m__height*t_factor,t_resizeChildren,t_moveChildren);
	}
	public final void p_setColor2(int[] t_color){
		m__color=t_color;
	}
	public final void p_setAlpha(float t_alpha,boolean t_children){
		m__alpha=t_alpha;
		if(t_children){
			for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
				m_children.p_Get2(t_i).p_setAlpha(t_alpha,true);
			}
		}
	}
	public final boolean p_visible(){
		return m__visible;
	}
	public final void p_visible2(boolean t_visible){
		m__visible=t_visible;
		bb_director.g_invalidated=true;
	}
	public final void p_setZOrder(int t_z){
		m__zOrder=t_z;
		// Re-adding through the parent moves the node to its new slot in the sorted list; without
		// a parent only the stored value changes.
		if(m_parent!=null){
			m_parent.p_addChild2(this,t_z);
		}
	}
	public final void p_addChild(c_Node2d t_child){
		p_addChild2(t_child,t_child.m__zOrder);
	}
	public final void p_addChild2(c_Node2d t_child,int t_z){
		// A node has one parent, so it is first taken out of its old one, which also covers
		// re-adding it to this same node.
		if(t_child.m_parent!=null){
			t_child.m_parent.p_removeChild(t_child);
		}
		t_child.m__zOrder=t_z;
		t_child.m_parent=this;
		int t_i=m_children.p_Size();
		// Walks back from the end past children with a higher z. The list stays sorted, and a new
		// child goes after existing ones of equal z. With z values [0,1,3], a child with z 1 is
		// inserted at index 2.
		while(t_i>0 && m_children.p_Get2(t_i-1).m__zOrder>t_z){
			t_i-=1;
		}
		m_children.p_Insert(t_i,t_child);
		bb_director.g_invalidated=true;
	}
	public final void p_removeChild(c_Node2d t_child){
		if(t_child.m_parent==this){
			m_children.p_Remove6(t_child);
			t_child.m_parent=null;
			bb_director.g_invalidated=true;
		}
	}
	public final void p_removeAllChildren(){
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			// Links are cleared so that a later p_removeChild of one of these children on this
			// node does nothing.
			m_children.p_Get2(t_i).m_parent=null;
		}
		m_children.p_Clear();
		bb_director.g_invalidated=true;
	}
	public void p_setScene(c_Scene t_scene){
		m__scene=t_scene;
	}
	public final c_Scene p_scene(){
		// The scene is found by climbing to the nearest node with one set; the result is null when
		// no ancestor has one.
		if(m__scene!=null){
			return m__scene;
		}
		return m_parent!=null ? m_parent.p_scene() : null;
	}
	public final void p_addAction(c_Action t_action){
		t_action.m_node=this;
		m__actions.add(t_action);
	}
	public final void p_removeAction(c_Action t_action){
		m__actions.remove(t_action);
	}
	public final boolean p_hasAction(c_Action t_action){
		return m__actions.contains(t_action);
	}
	/**
	 * From this node's local space to its parent's.
	 */
	public AffineTransform p_transform(){
		// The order matters: translate to the position, rotate there by the negated angle in
		// radians, then shift by the anchor so that local (0,0) is the box's top left.
		AffineTransform t_t=AffineTransform.getTranslateInstance(m__x,m__y);
		t_t.rotate(-Math.toRadians(m__angle));
		t_t.translate(-m__anchorX*m__width,-m__anchorY*m__height);
		return t_t;
	}
	/**
	 * From local space up to the scene, or with t_toScreen through the scene's viewport to touch
	 * coordinates.
	 */
	public final AffineTransform p_transformUp(boolean t_toScreen){
		AffineTransform t_t=new AffineTransform();
		for(c_Node2d t_n=this;t_n!=null;t_n=t_n.m_parent){
			// Without t_toScreen the walk stops at the first scene, leaving out its transform.
			// With it, every ancestor's transform, the scene's included, is applied.
			if(!t_toScreen && t_n instanceof c_Scene){
				break;
			}
			// preConcatenate applies each ancestor's transform after those below it, so points map
			// from this node outward.
			t_t.preConcatenate(t_n.p_transform());
		}
		return t_t;
	}
	public final c_Point p_toScene(float t_x,float t_y){
		Point2D t_p=p_transformUp(false).transform(new Point2D.Float(t_x,t_y),null);
		return (new c_Point()).m_Point_new2((float)t_p.getX(),(float)t_p.getY());
	}
	public final boolean p_containsPoint2(float t_x,float t_y,float t_padX,float t_padY){
		try{
			// The touch point is mapped back into local space and compared with the box grown by
			// the pads on each side. A transform that cannot be inverted counts as a miss.
			Point2D t_p=p_transformUp(true).inverseTransform(new Point2D.Float(t_x,t_y),null);
			return t_p.getX()>=-t_padX && t_p.getY()>=-t_padY && t_p.getX()<=m__width+t_padX && t_p.getY()<=m__height+t_padY;
		}catch(java.awt.geom.NoninvertibleTransformException t_e){
			return false;
		}
	}
	public final boolean p_containsPoint(float t_x,float t_y){
		return p_containsPoint2(t_x,t_y,0.0f,0.0f);
	}
	/**
	 * Runs the actions, then the children. A finished action is removed before its callback runs.
	 */
	public void p_update(int t_ms){
		if(!m__actions.isEmpty()){
			// Looping over a copy lets finished actions be removed, and callbacks add or remove
			// actions, during the loop.
			for(c_Action t_action : m__actions.toArray(new c_Action[0])){
				if(t_action.p_step(t_ms)){
					m__actions.remove(t_action);
					if(t_action.m_callback!=null){
						t_action.m_callback.p_onActionComplete(t_action,this);
					}
				}
			}
			bb_director.g_invalidated=true;
		}
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_update(t_ms);
		}
	}
	public void p_onDraw(){
	}
	public void p_draw(){
		// An invisible node skips its own drawing and all of its children's.
		if(!m__visible){
			return;
		}
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m__x,m__y);
		if(m__angle!=0.0f){
			bb_graphics.g_Rotate(m__angle);
		}
		bb_graphics.g_Translate(-m__anchorX*m__width,-m__anchorY*m__height);
		// Colour and alpha are set afresh for each node before p_onDraw, so a child draws with its
		// own colour and alpha rather than its parent's.
		bb_graphics.g_SetColor(m__color[0],m__color[1],m__color[2]);
		bb_graphics.g_SetAlpha(m__alpha);
		p_onDraw();
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_draw();
		}
		bb_graphics.g_PopMatrix();
	}
}
